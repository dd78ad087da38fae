/*
 * Generic callback that reports a clicked row's position together with its view holder.
 */
package com.ralnoren.khb.adapter.base;

public interface BaseOnClickListener<T>{
    void onClick(int position, T viewHolder);

}
