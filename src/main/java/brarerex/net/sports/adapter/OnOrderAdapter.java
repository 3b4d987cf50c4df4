/*
 * Fills a RecyclerView with placed orders. Each row shows the order's number, delivery and payment
 * state, creation time, goods, total price and contact details. onCreateViewHolder inflates a row
 * and onBindViewHolder passes it to bindOrder. bindOrder rebuilds the row's goods container from
 * scratch, shows only the first two goods and records the goods views per position in
 * positionViews. The fields orders, fragment and positionViews are read without any null check
 * here, so they must be set before the recycler asks for items or binds a row. Click listeners for
 * goods, cancel and order-again receive this adapter together with the order or item.
 */
package brarerex.net.sports.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.bean.CommodOutsideSpec;
import brarerex.net.sports.bean.Goods;
import brarerex.net.sports.bean.Order;
import brarerex.net.sports.fragment.OnOrderFragment;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;

/**
 *订单列表的adapter
 */
public class OnOrderAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. Its size is the item count and its positions match adapter positions.
     */
    List<Order> orders;
    OrderActionListener callback;

    /**
     * Static, so it is shared by every instance of this adapter.
     */
    static OrderSharedHelper sharedHelper;

    /**
     * Supplies the Context for inflating and loading images, and the strings used by bindOrder.
     */
    OnOrderFragment fragment;

    /**
     * Maps an adapter position to the goods views last built for it. Each rebind replaces that
     * entry.
     */
    HashMap<Integer,List<View>> positionViews;

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Inflates the row without a parent view and wraps it in a new holder, which also attaches the
     * row click listener.
     */
    public OnOrderAdapter$ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onorder,null);

        return new OnOrderAdapter$ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrder((OnOrderAdapter$ViewHolder) holder, position);
    }

    /**
     * Rebuilds the whole row from the order at this position. Nothing from a previous binding of
     * the holder is kept.
     */
    public void bindOrder(OnOrderAdapter$ViewHolder viewHolder, final int position) {
        Order o = orders.get(position);

        viewHolder.mOrderId.setText(o.getOrder_sn());
        if (o.isSend()) {
            viewHolder.mDeliverGoods.setText(R.string.deliverGoods);
        } else {
            viewHolder.mDeliverGoods.setText(R.string.notDeliverGoods);
        }
        if (o.isPay()) {
            viewHolder.mPayment.setText(R.string.payment);
        } else {
            viewHolder.mPayment.setText(R.string.notPayment);
        }
        // Drops the last three characters of the creation time. For example, a 19-character string
        // keeps its first 16 characters. A string shorter than three characters makes substring
        // throw.
        viewHolder.mTime.setText(o.getCreateTime().substring(0, o.getCreateTime().length() - 3));

        // The holder may have shown another order, so its goods views must be removed before new
        // ones are added.
        viewHolder.insertLayout.removeAllViews();

        for (int i = 0; i < o.getGoods().size(); i++) {
            Goods goods = o.getGoods().get(i);
            // A Commod carrying only the product id is what the goods click listener receives.
            final Commod commod = new Commod();
            commod.setProduct_id(goods.getId());

            View insertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_onorder_insert, null);
            insertView.setOnClickListener(new CommodClickListener(this, commod));


            // Only the first two goods are shown. The tag records each row's visibility: with four
            // goods, indices 0 and 1 are visible with tag true, and 2 and 3 are gone with tag
            // false.
            if (i >= 2) {
                insertView.setVisibility(View.GONE);
                insertView.setTag(false);
            } else {
                insertView.setVisibility(View.VISIBLE);
                insertView.setTag(true);
            }

            ImageView img = (ImageView) insertView.findViewById(R.id.item_onOrder_Img);
            TextView name = (TextView) insertView.findViewById(R.id.item_onOrder_name);
            TextView price = (TextView) insertView.findViewById(R.id.item_onOrder_price);
            TextView number = (TextView) insertView.findViewById(R.id.item_onOrder_number);
            View line = insertView.findViewById(R.id.item_onOrder_line);
            LinearLayout specLayout = (LinearLayout) insertView.findViewById(R.id.specLayout);

            Glide.with(fragment.getContext())
                    .load("http://203.0.113.10/" + goods.getImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
            name.setText(goods.getName());
            StringBuffer buffer = new StringBuffer();
            for (CommodOutsideSpec spec : goods.getSelectSpec()) {
                buffer.append(spec.getName() + ";");
            }

            // Adds one label per selected spec with a 10-pixel right margin; setMargins takes
            // pixels.
            for (CommodOutsideSpec spec : goods.getSelectSpec()) {
                TextView textView = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.spec_item, null);
                textView.setText(spec.getSpec());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(lp);
                specLayout.addView(textView);
            }


            //商品价格
            AppUtils.spannableText(fragment.getContext(),goods.getPrice(),price);
            number.setText("x" + goods.getNumber());

            // Compares by reference with the last goods, so only the final goods row hides its
            // divider here. The other rows get a 15 dp left indent.
            if (goods != o.getGoods().get(o.getGoods().size() - 1)) {
                line.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                lp.leftMargin = DisplayUtils.dip2px(fragment.getContext(), 15);
                line.setLayoutParams(lp);
            } else {
                line.setVisibility(View.GONE);
            }

            // The second row hides its divider too, since it is the last visible row when more
            // goods exist. With three goods, row 0 keeps its line, row 1 loses it here, and row 2
            // loses it as the last item.
            if (i == 1) {
                line.setVisibility(View.GONE);
            }

            viewHolder.insertLayout.addView(insertView);
        }

        // Collects every child of the container, hidden ones included, and stores them under this
        // position.
        List<View> childViews = new ArrayList<>();
        for(int i = 0;i<viewHolder.insertLayout.getChildCount();i++){
            childViews.add(viewHolder.insertLayout.getChildAt(i));
        }
        positionViews.put(position, childViews);

        //设置总价
        float realPrice = 0;
        int allNumber = 0;
        for (Goods goods : o.getGoods()) {
            realPrice += goods.getPrice() * goods.getNumber();
            allNumber += goods.getNumber();
        }

        //两处都设置
        AppUtils.spannableText(fragment.getContext(),realPrice,viewHolder.mAllPrice);
        AppUtils.spannableText(fragment.getContext(),realPrice,viewHolder.allPrice);

        viewHolder.mContact.setText(String.format(fragment.getString(R.string.contact), o.getName()));
        viewHolder.mGoodsReceipt.setText(String.format(fragment.getString(R.string.goodsReceipt), o.getTarget()));

        viewHolder.phoneNumber.setText(String.format(fragment.getString(R.string.phoneNum), o.getPhone()));


        //支付与取消订单，只有在未支付下才能取消订单
        if (!o.isPay() && !o.isSend() && o.getAction() != 2 &&  o.getAction() != 3) {
            viewHolder.mCancel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCancel.setVisibility(View.GONE);
        }
        // Both button listeners are set on every bind, so they always hold the order now shown by
        // this holder.
        viewHolder.mCancel.setOnClickListener(new CancelClickListener(this,o,viewHolder));
        //再下一单
        viewHolder.mAgain.setOnClickListener(new AgainClickListener(this, viewHolder, o));
    }
}
