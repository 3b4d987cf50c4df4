/*
 * Shows the cart items that are not yet ordered and tracks which of them are selected. setData
 * stores the list and marks every item as selected in selectedMap. getRealView then fills a reused
 * or new row from the item, shows its selection state, and attaches click, focus and text
 * listeners that each get this adapter and the item. refreshCart sends an item's id, quantity and
 * price to the server. Callers read or change the selection through getSelectedMap.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.ShoppingCart;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.ListBaseAdapter;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;

/**
 *未下单的adapter
 */
public class NotOrdersAdapter extends ListBaseAdapter<ShoppingCart> {

    /**
     * Callback for cart changes, set through setListener.
     */
    public CartChangeListener listener;
    /**
     * Selection state per cart item. Lookups depend on ShoppingCart's equals and hashCode. The
     * shown code adds or overwrites entries and never removes them.
     */
    HashMap<ShoppingCart,Boolean> selectedMap = new HashMap<>();

    /**
     * Returns the live map itself, so callers share the same selection state as the rows.
     */
    public HashMap<ShoppingCart, Boolean> getSelectedMap() {
        return selectedMap;
    }

    public void setListener(CartChangeListener listener){
        this.listener = listener;
    }

    /**
     * Reuses convertView when there is one and takes its holder from the tag. Otherwise it
     * inflates a new row and stores a fresh holder as the tag.
     */
    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        NotOrdersAdapter$ViewHolder holder;
        if(convertView == null){
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_notorders,null);
            holder = new NotOrdersAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (NotOrdersAdapter$ViewHolder) convertView.getTag();
        }

        // The stored Boolean is unboxed directly, so the item must already have an entry, which
        // setData provides.
        if(selectedMap.get(getData().get(position))){
            holder.mSelect.setImageResource(R.mipmap.radio_red_on);
        }else{
            holder.mSelect.setImageResource(R.mipmap.radio_red_off);
        }

        ShoppingCart shoppingCart = getItem(position);

        // Loads the item image from a fixed host plus the item's image path. It caches both
        // original and transformed images on disk.
        Glide.with(parent.getContext())
                .load(Config.url("http://203.0.113.10/" + shoppingCart.getImg()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mImg);

        holder.mName.setText(getData().get(position).getName());
        // Each label is a string resource with a format placeholder that takes the item's value.
        holder.mCompany.setText(String.format(parent.getContext().getString(R.string.company),shoppingCart.getCompany()));
        holder.mCanBeSet.setText(String.format(parent.getContext().getString(R.string.canBeSet),shoppingCart.getSurplus()));
        holder.mDelivery.setText(String.format(parent.getContext().getString(R.string.delivery),shoppingCart.getDeliverDate()));

        AppUtils.spannableText(parent.getContext(),shoppingCart.getPrice(),holder.mPrice);

        // Shows the stored quantity. The listeners below keep the field and the item in step; the
        // watcher of the item this row showed before goes first, so the new text does not reach it.
        holder.mEdtNumber.removeTextChangedListener(holder.watcher);
        holder.mEdtNumber.setText(String.valueOf(getData().get(position).getNumber()));
        final EditText editText = holder.mEdtNumber;

        // The last row's divider spans the full width. Every other row's divider is indented by 15
        // dp, converted to pixels.
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) holder.mLine.getLayoutParams();
        if(position == getData().size()-1){
            lp.setMargins(0,0,0,0);
        }else{
            lp.setMargins(DisplayUtils.dip2px(parent.getContext(),15),0,0,0);
        }
        holder.mLine.setLayoutParams(lp);

        // Listeners are created again on each bind, so they always refer to the item now shown in
        // the row.
        holder.mImg.setOnClickListener(new ImageClickListener(this,shoppingCart));

        //number事件
        holder.mSelect.setOnClickListener(new SelectClickListener(this,shoppingCart));
        // The minus and plus buttons get the same EditText as the focus and text listeners, so all
        // of them work on one field.
        holder.mRemove.setOnClickListener(new MinusClickListener(this,shoppingCart,editText));
        holder.mAdd.setOnClickListener(new AddClickListener(this,shoppingCart,editText));
        holder.mEdtNumber.setOnFocusChangeListener(new NumberFocusListener(this, editText,shoppingCart));
        // The holder keeps the watcher, so a recycled row has only the watcher of its current item.
        holder.mEdtNumber.addTextChangedListener(holder.watcher = new NumberTextWatcher(this, editText, shoppingCart));





        return convertView;
    }

    /**
     * 同步购物车商品数据
     */
    void refreshCart(ShoppingCart cart){
        // Starts a new client for each call. RefreshCallback gets this adapter for the response.
        HttpResultClient client = new HttpResultClient();
        client.refreshCart(cart.getId(), cart.getNumber(), cart.getPrice(), new RefreshCallback(this));
    }

    /**
     * Runs the parent's storage first, so getData already returns the new list. Every item in it
     * is then marked as selected. Entries from earlier lists stay in the map.
     */
    @Override
    public void setData(List<ShoppingCart> list) {
        super.setData(list);
        for(ShoppingCart cart : getData()){
            selectedMap.put(cart,true);
        }
    }

}
