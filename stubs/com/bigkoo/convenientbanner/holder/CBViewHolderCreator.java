// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): gives a holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    Holder<T> createHolder();
}
