/*
 * Empty interface with no members, usable only as a type.
 */
package com.galvania.mivotec.freetrymyleftframe.generators;

public interface WeChatPayEntry {
}
