/*
 * RecyclerView adapter for search results. Each Commod row shows an image, name, minimum order,
 * stock, delivery days and coloured tags, plus a price area that depends on whether a user is
 * signed in and on that user's status. Rows come from setCommods, and refresh then redraws them.
 * The collection and add-to-cart buttons get listeners built from this adapter, the position and
 * the holder, and collectCommod sends the collection request with a CollectionCallback bound to
 * this adapter. Any exception thrown while binding a row is caught and reported with a data error
 * toast.
 */
package brarerex.net.sports.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.CommodAttribute;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    /**
     * May be null before setCommods is called; getItemCount then reports 0.
     */
    List<Commod> commods;

    Activity activity;

    SearchResultCallback callback;

    /**
     * Static: setItemListener on any instance replaces the listener for all instances.
     */
    static SearchItemListener itemListener;



    public SearchResultAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The product id is parsed as an int, so a non-numeric id throws NumberFormatException before
     * any request is made.
     */
    void collectCommod(String token,Commod commod){
        HttpResultClient client = new HttpResultClient();
        client.collection(token, Integer.parseInt(commod.getProduct_id()), new CollectionCallback(this));
    }

    /** The signed-in user; without one the login screen opens and null comes back. */
    static User signedInUser() {
        User user = SportsApplication.getInstance().getCurrentUser();
        // Posts an EventMessage of type 15 on the default EventBus and still returns null, so
        // callers must check the result.
        if (user == null) {
            EventMessage message = new EventMessage();
            message.setType(15);
            EventBus.getDefault().post(message);
        }
        return user;
    }


    @Override
    public int getItemCount() {
        return commods == null ? 0 : commods.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchswipelayout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does not notify the view; call refresh afterwards.
     */
    public void setCommods(List<Commod> commods) {
        this.commods = commods;
    }

    /**
     * Shows the rows of the list set last.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An exception from any step, such as parsing product_number, express_day or market_p,
        // stops the rest of the bind. Views not yet set keep the text from the holder's previous
        // row.
        try {
            Commod commod = commods.get(position);
            Glide.with(activity).load(Config.url("http://203.0.113.10/" + commod.getImgurl())).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImg);
            holder.mName.setText(commod.getPname());
            holder.mMinimum.setText(String.format(activity.getString(R.string.minimumNumber), commod.getOrder_min()));
            // At zero total stock, the first goods variant with a nonzero count supplies the
            // number. For example, variant counts 0, 4, 7 show 4, and all zeros show out of stock.
            if (Integer.parseInt(commod.getProduct_number()) == 0) {
                // An empty goods list reads out of stock too.
                holder.mCanBeSet.setText(R.string.outOfStock);
                for (CommodAttribute attr : commod.getGoods()) {
                    int number = Integer.parseInt(attr.getProduct_number());
                    if (number != 0) {
                        holder.mCanBeSet.setText(String.format(activity.getString(R.string.canBeSet), number));
                        break;
                    }
                    if (attr == commod.getGoods().get(commod.getGoods().size() - 1)) {
                        holder.mCanBeSet.setText(R.string.outOfStock);
                    }
                }
            } else {
                holder.mCanBeSet.setText(String.format(activity.getString(R.string.canBeSet), commod.getProduct_number()));
            }
            // A zero day count is replaced by a fixed character in the delivery text instead of
            // the number.
            if (Integer.parseInt(commod.getExpress_day()) == 0) {
                holder.mDelivery.setText(String.format(activity.getString(R.string.delivery), "当"));
            } else {
                holder.mDelivery.setText(String.format(activity.getString(R.string.delivery), commod.getExpress_day()));
            }

            // Always two decimals with at least one integer digit. For example, 12.5 becomes
            // "12.50" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");

            User user = SportsApplication.getInstance().getCurrentUser();

            if (user != null) {
                holder.mWholesalePrice.setVisibility(View.VISIBLE);
                // A status other than "0", "1" or "2" leaves mPrice as it was last bound.
                switch (user.getStatus()){
                    case "0":
                        holder.mPrice.setText(R.string.auditNotPassed);
                        break;
                    case "1":
                        AppUtils.spannableText(activity, commod.getCusprices(), holder.mPrice);
                        break;
                    //账号被冻结
                    case "2":
                        holder.mPrice.setText(R.string.userFrozen);
                        break;
                }

                String text = activity.getString(R.string.moneyType);
                // Two NUL characters separate the currency label from the amount; a market_p of
                // "25" appends "25.00".
                text += "\0\0" + df.format(Float.parseFloat(commod.getMarket_p()));
                holder.mWholesalePrice.setText(text);
                holder.mWholeSalePriceTag.setText(R.string.wholesalePrice);
                // Removes any login listener that a recycled holder carries over from a signed-out
                // bind.
                holder.mWholeSalePriceTag.setOnClickListener(null);
            } else {
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                holder.mWholesalePrice.setVisibility(View.INVISIBLE);
                holder.mPrice.setText("- -");
                String text = activity.getString(R.string.loginLookPrice);
                holder.mWholeSalePriceTag.setText(text);
                holder.mWholeSalePriceTag.setOnClickListener(new LoginClickListener(this));
            }

            // ORs the strike-through flag into the existing paint flags so other flags survive;
            // repeating it on each bind changes nothing.
            holder.mWholesalePrice.getPaint().setFlags(holder.mWholesalePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Cleared first because a recycled holder still contains the tags of its previous row.
            holder.mTagLayout.removeAllViews();
            for (int i = 0;i < commod.getTag_name().size();i++) {
                TextView textView = new TextView(activity);
                textView.setPadding(5, 0, 5, 0);
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                // getDimension already returns pixels, so the PX unit stops the size from being
                // scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimension(R.dimen.appTextSmallerSize));
                textView.setText(commod.getTag_name().get(i));

                // Even indexes get search_new, odd multiples of 3 get search_promotion, and other
                // odd indexes get search_specialoffer. For example, indexes 0 through 5 give new,
                // specialoffer, new, promotion, new, specialoffer.
                if (i % 2 == 0) {
                    textView.setBackgroundResource(R.drawable.search_new);
                } else if (i % 3 == 0) {
                    textView.setBackgroundResource(R.drawable.search_promotion);
                }else {
                    textView.setBackgroundResource(R.drawable.search_specialoffer);
                }

                holder.mTagLayout.addView(textView);
            }

            if (commods.get(position).is_sc()) {
                holder.btnCollection.setText(R.string.cancelCollection);
            } else {
                holder.btnCollection.setText(R.string.collection);
            }
            // The listener keeps the position from this bind; rebinding replaces it with a new
            // one.
            holder.btnCollection.setOnClickListener(new CollectionClickListener(this,position,holder));

            holder.btnAddCar.setOnClickListener(new AddCarClickListener(this,holder,position,commod));

        }catch (Exception e){
            // Shows one toast for each row that fails to bind.
            Toast.makeText(activity, R.string.dataError,Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    public void setCallback(SearchResultCallback callback) {
        this.callback = callback;
    }

    public void setItemListener(SearchItemListener itemListener) {
        SearchResultAdapter.itemListener = itemListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_search_img)
        ImageView mImg;
        @Bind(R.id.item_search_name)
        TextView mName;
        @Bind(R.id.item_search_minimum)
        TextView mMinimum;
        @Bind(R.id.item_search_canBeSet)
        TextView mCanBeSet;
        @Bind(R.id.item_search_delivery)
        TextView mDelivery;
        @Bind(R.id.item_search_tagLayout)
        LinearLayout mTagLayout;
        @Bind(R.id.item_search_price)
        TextView mPrice;
        @Bind(R.id.item_search_wholesalePrice)
        TextView mWholesalePrice;
        @Bind(R.id.item_search_collection)
        Button btnCollection;
        @Bind(R.id.item_search_addCar)
        Button btnAddCar;
        @Bind(R.id.item_Search_wholesalePriceTag)
        TextView mWholeSalePriceTag;

        /**
         * Binds the fields through ButterKnife, then attaches one item click listener per holder
         * that holds both the holder and its view.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new SearchItemClickListener(this,view));
        }
    }
}
