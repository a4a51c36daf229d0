/*
 * Shows life-index entries as fixed-width cards, each with a title, a suitability text, a type
 * icon and a star rating. onCreateViewHolder sizes every card to a third of the screen width minus
 * a margin, and onBindViewHolder fills it through ViewHolder.setData and wires a click that
 * reports the row's current layout position to the optional listener.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.IndexWeatherModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.Utility;

import java.util.List;

public class LifeExponentListAdapter extends RecyclerView.Adapter<LifeExponentListAdapter.ViewHolder> {
    private List<IndexWeatherModel.LifeindexBean> dataList;
    Context mContext;

    public LifeExponentListAdapter(Context context, List<IndexWeatherModel.LifeindexBean> list) {
        this.dataList = list;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public TextView tv_suitable;
        public ImageView img_name;
        public ImageView img_24_h;
        public RatingBar rb_star;

        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_suitable = (TextView) v.findViewById(R.id.tv_shiyidu);
            img_name = (ImageView) v.findViewById(R.id.iv_name);
            img_24_h = (ImageView) v.findViewById(R.id.iv_24h);
            rb_star = (RatingBar) v.findViewById(R.id.ratingbar);
        }

        public void setData(int position) {
            IndexWeatherModel.LifeindexBean bean = dataList.get(position);
            tv_name.setText(bean.getTitle());
            tv_suitable.setText(bean.getAttracted());
            // The type string is a 1-based index into Constant.ICON_24_H, so type "1" picks
            // element 0; a non-numeric type throws NumberFormatException and a value outside 1 to
            // the array length throws ArrayIndexOutOfBoundsException.
            img_24_h.setImageResource(Constant.ICON_24_H[Integer.parseInt(bean.getType()) - 1]);
            // The level string becomes the rating directly, e.g. "3" gives 3.0; a non-numeric
            // level throws NumberFormatException.
            rb_star.setRating(Float.parseFloat(bean.getLevel()));
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // Only onItemClick is ever invoked here; onItemLongClick has no caller in this
                    // adapter.
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied; the params
        // are taken from the fl_content child below instead.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_life_exponent,
                null);


        // The cast requires fl_content to sit inside a LinearLayout; with integer division, if
        // SCR_W is 1080 and dp2px returns 60, the width is 1080 / 3 - 60 = 300 px.
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.findViewById(R.id.fl_content).getLayoutParams();

        // Three items per screen width
        lp.width = MyApplication.SCR_W / 3 - Utility.dp2px(mContext, 20);
        // The root now holds the same params object as fl_content, so the computed width applies
        // to both views.
        v.setLayoutParams(lp);

        return new ViewHolder(v);
    }

}
