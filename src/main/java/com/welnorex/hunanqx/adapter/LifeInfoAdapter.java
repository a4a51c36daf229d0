/*
 * Lists life-info posts, each with a title, type, date, like count, text and a horizontal strip of
 * images. setData swaps in a new list and refreshes all rows; onBindViewHolder hands each row to
 * ViewHolder.setData, which rebuilds its contents and wires clicks on the row, the like counter
 * and each image. All three routes go to the one optional listener set by setOnItemClickLitener,
 * and each reads a position that setData stored in the clicked view's tag at bind time.
 */
package com.welnorex.hunanqx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.LifeInfoModel;

import java.util.ArrayList;
import java.util.List;

public class LifeInfoAdapter extends RecyclerView.Adapter<LifeInfoAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData has been called.
     */
    private List<LifeInfoModel.InfoListBean> dataList = new ArrayList<>();
    Context mContext;

    public LifeInfoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, not copied, and notifyDataSetChanged rebinds every visible
     * row.
     */
    public void setData(List<LifeInfoModel.InfoListBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll;
        public TextView tv_name;
        public TextView tv_type;
        public TextView tv_date;
        public TextView tv_like;
        public TextView tv_content;
        public HorizontalScrollView hsv_images;
        public LinearLayout ll_images;

        public ViewHolder(View v) {
            super(v);
            ll = (LinearLayout) v.findViewById(R.id.ll);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            tv_like = (TextView) v.findViewById(R.id.tv_like);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            hsv_images = (HorizontalScrollView) v.findViewById(R.id.hsv_images);
            ll_images = (LinearLayout) v.findViewById(R.id.ll_images);
        }

        public void setData(final int position) {
            final LifeInfoModel.InfoListBean bean = dataList.get(position);
            tv_content.setText(bean.getInfoContent());
            tv_name.setText(bean.getInfoTitle());
            tv_type.setText(bean.getInfoType());
            tv_date.setText(bean.getInfoDate());
            // Concatenating with an empty string turns the count into text before it is displayed.
            tv_like.setText(bean.getCount() + "");

            // The tag holds the bind-time position and is rewritten on every bind, so a recycled
            // row reports its new item rather than the old one.
            ll.setTag(position);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });
            Drawable drawableLeft;
            Log.e("ddddddd", bean.isFlag() + "");
            // A liked item shows the filled icon and has its like listener cleared; clearing is
            // needed because a recycled holder would otherwise keep the listener from a previously
            // bound unliked item.
            if (bean.isFlag()) {
                drawableLeft = mContext.getResources().getDrawable(R.mipmap.life_info_liked);
                tv_like.setOnClickListener(null);
            } else {
                drawableLeft = mContext.getResources().getDrawable(R.mipmap.life_info_not_like);

                // Unliked items store the position on the counter so the listener's onClickLike
                // receives the row that was bound.
                tv_like.setTag(position);
                tv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onClickLike(v, (Integer) v.getTag());
                        }
                    }
                });
            }

            // setCompoundDrawables does not size drawables itself, so bounds are set to the
            // drawable's minimum size first; with empty bounds the icon would not appear.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tv_like.setCompoundDrawables(drawableLeft, null, null, null); //设置左图标

            // A recycled holder still holds the previous item's image views, so they are removed
            // before adding this item's images; without this, images would pile up across binds.
            ll_images.removeAllViews();
            for (int i = 0; i < bean.getLifeImgList().size(); i++) {
                final LifeInfoModel.InfoListBean.LifeImgListBean bean2 = bean.getLifeImgList().get(i);
                // Each image gets its own container inflated from R.layout.image, which is then
                // appended to the strip.
                LinearLayout ll = (LinearLayout) LinearLayout.inflate(mContext, R.layout.image, null);
                ImageView img = (ImageView) ll.findViewById(R.id.img);
                // Glide is given the application context, so the load is tied to the application's
                // lifecycle rather than to a screen's.
                Glide.with(mContext.getApplicationContext()).load(bean2.getUrl()).into(img);
                // Tag holds "itemPosition imageIndex"
                img.setTag(position + " " + i);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        // A tag such as "3 1" splits into row 3 and column 1, giving
                        // onClickImageView(v, 3, 1); the length check skips a tag that lacks both
                        // parts.
                        String[] s = tag.split(" ");
                        if (s.length >= 2 && mOnItemClickLitener != null) {
                            int row = Integer.parseInt(s[0]);
                            int column = Integer.parseInt(s[1]);
                            mOnItemClickLitener.onClickImageView(v, row, column);
                        }
                    }
                });
                ll_images.addView(ll);
            }
        }
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        /**
         * Row clicks arrive here from the ll container rather than from itemView, and
         * onItemLongClick is never called by this adapter.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

        void onClickLike(View view, int position);

        void onClickImageView(View view, int positiona, int positionb);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the root's XML layout params while
        // RecyclerView attaches the view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_life_info_list,
                parent, false);
        return new ViewHolder(v);
    }

}
