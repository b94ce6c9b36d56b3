package com.mivotec.left.zapp.selectimage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base list adapter: each recycled row inflates mItemLayoutId once and keeps a ZhyViewHolder in
 * its tag, and binding is left to convert. With single-row refresh on, it also records the position
 * each holder was last bound at.
 */
public abstract class ZhyCommonAdapter<T> extends BaseAdapter {
	//刷新标示
	private boolean mIsSingleRefresh = false;
	protected Context mContext;
	protected List<T> mDatas;
	protected LayoutInflater mInflater;
	protected final int mItemLayoutId;
	private Map<Integer, ZhyViewHolderBean> mViewHolderMap = new HashMap<>();

	public ZhyCommonAdapter(Context context, List<T> mDatas, int itemLayoutId, boolean isSingleRefresh)
	{
		this.mIsSingleRefresh = isSingleRefresh;
		this.mContext = context;
		try {
			mInflater = LayoutInflater.from(mContext);
		}catch (Exception e)
		{
			Log.e("ZhyCommonAdapter","当前contxt已被销毁 ");
		}

		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;

	}

	public void cleanList(){
		// mDatas is the list the caller passed in, so this empties the caller's list too. No
		// notify is issued.
		mDatas.clear();
	}

	public ZhyCommonAdapter(Context context, List<T> mDatas, int itemLayoutId)
	{
		this(context,mDatas,itemLayoutId,false);
	}

	@Override
	public int getCount()
	{
		return mDatas.size();
	}

	@Override
	public T getItem(int position)
	{
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is the position, so ids change when items are inserted or removed.
		return position;
	}

	/**
	 * 全部刷新
	 */
	public void notifyDataSetChangedAll()
	{
		// Rebinds row by row. Positions with no row showing them have no entry and are skipped.
		for(int i =0;i<mDatas.size();i++)
		{
			notifyDataSetChanged(i);
		}
	}
	/**
	 * 提供一个方法利于局部刷新
	 * @param index
	 */
	public void notifyDataSetChanged(int index)
	{
		if(!mIsSingleRefresh)
		{
			// Without the flag no holders are ever recorded, so a partial refresh could never find
			// a row.
			throw new RuntimeException("请在构造方法中先设置开启单行刷新");
		}
		ZhyViewHolderBean bean = mViewHolderMap.get(index);
		// 尚未显示过的行没有可刷新的 ViewHolder
		if (bean == null)
		{
			return;
		}
		convert(bean.getViewHolder(), getItem(bean.getPosition()),bean.getPosition());
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Inflates from mContext each time rather than using mInflater, so a failed inflater
			// lookup in the constructor does not stop rows from being created.
			convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
			convertView.setTag(new ZhyViewHolder(convertView));
		}
		ZhyViewHolder viewHolder = (ZhyViewHolder) convertView.getTag();
		if(mIsSingleRefresh)
		{
			// Keyed by position; binding the same position again replaces the earlier entry, and a
			// recycled holder no longer stands for the position it showed before.
			for (Iterator<ZhyViewHolderBean> it = mViewHolderMap.values().iterator(); it.hasNext(); )
			{
				if (it.next().getViewHolder() == viewHolder)
				{
					it.remove();
				}
			}
			mViewHolderMap.put(position,new ZhyViewHolderBean(viewHolder,position));
		}
		convert(viewHolder, getItem(position),position);
		return convertView;

	}

	public abstract void convert(ZhyViewHolder holder, T item,int position);


}
