/*
 * Fills each row of an orders list with the order number, shipping and payment state, creation
 * time, one nested block per purchased item (image, spec tags, price, quantity), the order total,
 * contact details, and the cancel and pay buttons. getView reuses a recycled row through its
 * tagged holder and empties the nested container. It then inflates a fresh block per goods entry
 * and records those blocks in insertViews under the row position. Clicks are delegated to
 * OrderGoodsClickListener, CancelOrderListener and PayAgainListener, each given this adapter plus
 * the order data it needs.
 */
package brarerex.net.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import brarerex.net.sports.common.Config;
import brarerex.net.sports.fragment.OnOrderFragment;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;

/**
 * 待收货适配器
 *
 */
public class OnOrderAdapter2 extends BaseAdapter {
    /**
     * Supplies the context for inflating, Glide loading and format-string lookup throughout
     * getView.
     */
    OnOrderFragment fragment;
    List<Order> orders;
    /**
     * Maps a row position to the nested item views last added for it. Each getView call for that
     * position replaces the entry.
     */
    HashMap<Integer, List<View>> insertViews; //当前item里面ll布局的childview
    OnOrderActionListener listener;


    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Only swaps the list reference. No notify call happens here, so callers refresh the list view
     * themselves.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts with an empty position-to-views map; orders stays null until setOrders is called.
     */
    public OnOrderAdapter2(OnOrderFragment fragment) {
        this.fragment = fragment;
        insertViews=new HashMap<Integer, List<View>>();
    }

    /**
     * Reads orders directly, so setOrders must have supplied a list before the list view asks for
     * a count.
     */
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    /**
     * The id is simply the row position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OnOrderAdapter2$ViewHolder holder = null;
        // A null convertView means a new row: inflate it and keep its holder as the tag. Otherwise
        // the holder tagged at the earlier inflation is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_onorder, null);
            holder = new OnOrderAdapter2$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OnOrderAdapter2$ViewHolder) convertView.getTag();
        }

        final Order order = orders.get(position);  //当前parent的order对象
        holder.mOrderId.setText(order.getOrder_sn());
        //显示状态
        if (order.isSend()) {
            holder.mDeliverGoods.setText(R.string.deliverGoods);
        } else {
            holder.mDeliverGoods.setText(R.string.notDeliverGoods);
        }
        // Runs after the shipped check, so a received order shows the accepted text whatever its
        // shipped flag is.
        if(order.isObtain()){
            holder.mDeliverGoods.setText(R.string.accepted);
        }
        if (order.isPay()) {
            holder.mPayment.setText(R.string.payment);
        } else {
            holder.mPayment.setText(R.string.notPayment);
        }
        // Drops the last three characters of the creation time; for example "10:20:45" becomes
        // "10:20". The string needs at least three characters for substring to succeed.
        String ct = order.getCreateTime();
        holder.mTime.setText(ct.substring(0, ct.length() - 3));

        //防止复用,每次都先清空当前容器所有children
        holder.insertLayout.removeAllViews();

        //在ll容器里面加ll(嵌套商品数据显示)
        for (int i = 0; i < order.getGoods().size(); i++) {
            // Each goods entry gets its own freshly inflated block. The container was just
            // emptied, so blocks never carry over between rows.
            final Goods goods = order.getGoods().get(i);

            // Only the product id is copied into the Commod that the click listener receives.
            Commod commod=new Commod();       //传递当前商品对象用于进入商品详情页面
            commod.setProduct_id(goods.getId());

            View item_onorder_insert = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_onorder_insert, null);
            item_onorder_insert.setOnClickListener(new OrderGoodsClickListener(this,commod));     //跳转商品详情
            //获得当前view的所有组件
            ImageView item_onOrder_Img = (ImageView) item_onorder_insert.findViewById(R.id.item_onOrder_Img);
            TextView item_onOrder_name = (TextView) item_onorder_insert.findViewById(R.id.item_onOrder_name);
            TextView item_onOrder_price = (TextView) item_onorder_insert.findViewById(R.id.item_onOrder_price);
            TextView item_onOrder_number = (TextView) item_onorder_insert.findViewById(R.id.item_onOrder_number);
            View item_onOrder_line = item_onorder_insert.findViewById(R.id.item_onOrder_line);

            LinearLayout specLinear = (LinearLayout) item_onorder_insert.findViewById(R.id.specLayout);

            // Loads the item image with Glide into this block's ImageView, caching on disk. The
            // address is goods.getImg() appended to a fixed base and passed through Config.url.
            Glide.with(fragment.getContext()).load(Config.url("http://203.0.113.10/" + goods.getImg())).diskCacheStrategy(DiskCacheStrategy.ALL).into(item_onOrder_Img);
            item_onOrder_name.setText(goods.getName());
            StringBuffer sb = new StringBuffer();
            for (CommodOutsideSpec spec : goods.getSelectSpec()) {

                sb.append(spec.getName() + ";");
            }

            //显示规格
            for (CommodOutsideSpec spec : goods.getSelectSpec()) {
                // Adds one TextView per selected spec to the block's spec layout. Each is
                // wrap-sized with a 10 px right margin, so the tags sit side by side with a gap.
                TextView specText = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.spec_item, null);
                specText.setText(spec.getSpec());
                LinearLayout.LayoutParams specParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                specParams.setMargins(0, 0, 10, 0);
                specText.setLayoutParams(specParams);
                specLinear.addView(specText);
            }

            // The unit price goes through AppUtils.spannableText rather than plain setText, the
            // same helper used for the totals below.
            AppUtils.spannableText(fragment.getContext(), goods.getPrice(), item_onOrder_price);    //Price TextView
            // Quantity is prefixed with "x", so a number of 3 shows "x3".
            item_onOrder_number.setText("x" + goods.getNumber());
            //取出item_onOrder_line的lp
            if (goods != order.getGoods().get(order.getGoods().size() - 1)) {
                // Reached when this entry is not the same object as the list's last one: the
                // divider shows with a 15 dp left inset, converted by DisplayUtils.dip2px. For
                // three goods, the first two blocks show the divider and the last hides it.
                item_onOrder_line.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_onOrder_line.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils.dip2px(fragment.getContext(), 15);
                item_onOrder_line.setLayoutParams(layoutParams);
            } else {
                item_onOrder_line.setVisibility(View.GONE);
            }
            // Blocks are appended in list order, so child i of insertLayout corresponds to goods
            // entry i.
            holder.insertLayout.addView(item_onorder_insert);   //把填充的ll塞到当前item(parent)里面的insertLayout(ll)容器(即已有的ll)里面

        }

        //内容显示完取出容器内所有子对象存到map里面
        List<View> views = new ArrayList<View>();
        // Copies the children into a new list, so the map entry keeps these views after the
        // container is emptied on a later reuse of this row.
        for (int i = 0; i < holder.insertLayout.getChildCount(); i++) {
            View view = holder.insertLayout.getChildAt(i);
            views.add(view);
        }
        insertViews.put(position, views);      //存到当前position下面

        //总价
        float allPrice = 0;   //总价
        // The total is the sum of price times quantity. For example, 12.5 x 2 plus 3 x 1 gives
        // 28.0, and an order with no goods shows 0.
        for (Goods goods : order.getGoods()) {
            allPrice += (goods.getPrice() * goods.getNumber());
        }
        // The same total is written to two separate views in the row.
        AppUtils.spannableText(fragment.getContext(), allPrice, holder.mAllPrice);
        AppUtils.spannableText(fragment.getContext(), allPrice, holder.allPrice);

        //联系人/收货地址/电话
        holder.mContact.setText(String.format(fragment.getString(R.string.contact), order.getName()));
        // Like the contact line, the receipt and phone texts come from resource format strings,
        // each filled with one order field.
        holder.mGoodsReceipt.setText(String.format(fragment.getString(R.string.goodsReceipt), order.getTarget()));
        holder.phoneNumber.setText(String.format(fragment.getString(R.string.phoneNum), order.getPhone()));

        // Cancel is hidden when the order is paid, shipped, or has action code 2 or 3, and shown
        // otherwise. Visibility is set in both directions because a recycled row keeps the
        // previous order's state.
        if(order.isPay() || order.isSend() || order.getAction()==2 || order.getAction()==3){   //已支付/已发货/2/3动作的,不能取消
            holder.mCancel.setVisibility(View.GONE);
        }else if(order.isPay() || order.isSend()){

        }else {
            holder.mCancel.setVisibility(View.VISIBLE);
        }


        // A new listener is attached on every bind, replacing the one that held the row's previous
        // order and position.
        holder.mCancel.setOnClickListener(new CancelOrderListener(this, order, position));   //取消订单

        //重新支付
        if (order.isPay()) {
            // Paid orders label the button with the again text, unpaid ones with the pay text.
            // Both go to the same PayAgainListener below.
            holder.mAgain.setText(R.string.again);
        } else {
            holder.mAgain.setText(R.string.pay);
        }

        // The holder is passed too, so the listener can reach this row's views.
        holder.mAgain.setOnClickListener(new PayAgainListener(this, order, holder));    //支付

        return convertView;
    }
}
