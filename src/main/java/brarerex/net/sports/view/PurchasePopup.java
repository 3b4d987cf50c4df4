/*
 * Keeps the spec choice for one product: setCommod resets it, and showPopup shows the popup at the
 * bottom, dims the screen and asks for the attributes. Their answer fills checked with the
 * server's marked values, draws the rows and asks for the price. Each value click stores its
 * choice, redraws and asks for the price again; only a priced spec in goods can be confirmed.
 * Confirm checks the quantity against the minimum and the stock, then adds to the cart or sends a
 * timestamp-signed order and posts event 32.
 */
package brarerex.net.sports.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.CheckOrderInfo;
import brarerex.net.sports.bean.CommodAttribute;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.bean.PrepareOrder;
import brarerex.net.sports.bean.Spec;
import brarerex.net.sports.bean.SubmitOrder;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.network.ResultCallBack;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.utils.MD5Utils;

/**
 * The spec and quantity chooser of the product details, at the bottom of the screen: it loads the
 * product's attributes (p_attrs) and the price and stock of the chosen spec (getprice), then adds
 * that spec to the cart (innerCart) or, in settlement mode, goes to checkout (prepareOrder, event 32).
 */
public class PurchasePopup extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    private final View parent;
    private final TextView mName;
    private final TextView mPrice;
    private final TextView mStock;
    private final LinearLayout mAttrLayout;
    private final EditText mNumber;
    private final TextView mConfirm;
    /**
     * false: confirm adds to the cart; true: confirm sends an order. setSettlement also changes
     * the confirm label.
     */
    private boolean settlement;
    private Commod commod;
    /** The chosen spec, once its price is in. */
    private CommodAttribute goods;
    /**
     * Replaced by each attributes answer; empty until the first one.
     */
    private List<Spec> specs = new ArrayList<>();
    /** The chosen value of each attribute, by attr_id. */
    private final Map<String, String> checked = new LinkedHashMap<>();

    public PurchasePopup(Activity activity, View parent) {
        // Focusable, so the quantity field can be typed into.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_purchase, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.parent = parent;
        // A transparent background with outside-touchable lets a touch outside close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        mName = (TextView) view.findViewById(R.id.purchase_name);
        mPrice = (TextView) view.findViewById(R.id.purchase_price);
        mStock = (TextView) view.findViewById(R.id.purchase_stock);
        mAttrLayout = (LinearLayout) view.findViewById(R.id.purchase_attrLayout);
        mNumber = (EditText) view.findViewById(R.id.purchase_number);
        mConfirm = (TextView) view.findViewById(R.id.purchase_confirm);
        view.findViewById(R.id.purchase_minus).setOnClickListener(this);
        view.findViewById(R.id.purchase_plus).setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    /**
     * The product the popup sells; its spec choice starts again.
     */
    public void setCommod(Commod commod) {
        this.commod = commod;
        // goods is cleared too, so showPopup then starts from the product's first goods id and
        // confirm waits for a new price.
        goods = null;
        checked.clear();
    }

    public void setSettlement(boolean settlement) {
        this.settlement = settlement;
        mConfirm.setText(settlement ? R.string.buyNow : R.string.addCart);
    }

    public void showPopup() {
        if (commod == null) {
            return;
        }
        mName.setText(commod.getName());
        // The quantity starts at the product's minimum order, a string that confirm later parses
        // as a number.
        mNumber.setText(commod.getOrder_min());
        DisplayUtils.imageLoad((ImageView) getContentView().findViewById(R.id.purchase_img),
                "http://203.0.113.10/" + commod.getImgurl());
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        DisplayUtils.backgroundAlpha(activity, 0.5f);
        // A spec already priced is asked about again, otherwise the product's first goods, so its
        // goods list must not be empty; final lets the callbacks below read it.
        final String goodsId = goods != null ? goods.getGoods_id() : commod.getGoods().get(0).getGoods_id();
        new HttpResultClient().allAttribute(commod.getProduct_id(), goodsId,
                new ResultCallBack(new TypeToken<List<Spec>>() {
                }.getType()) {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void logicOk(Object obj) {
                        specs = (List<Spec>) obj;
                        for (Spec spec : specs) {
                            // The server's marked value of each attribute becomes its starting
                            // choice, replacing anything chosen before.
                            checked.put(spec.getAttr_id(), spec.getChecked());
                        }
                        // Rows are drawn before the price is asked, so the choices show while the
                        // price is still on its way.
                        showSpecs();
                        requestPrice(goodsId);
                    }

                    @Override
                    public void logicFailure(String msg) {
                    }

                    @Override
                    public void resultsFailure(String msg) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void closePopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** One row of value choices for each attribute, the chosen value marked. */
    private void showSpecs() {
        // Every call rebuilds all rows from specs and checked, which is how a click moves the
        // mark.
        mAttrLayout.removeAllViews();
        int padding = DisplayUtils.dip2px(activity, 8);
        for (Spec spec : specs) {
            TextView name = new TextView(activity);
            name.setText(spec.getAttr_name());
            mAttrLayout.addView(name);
            LinearLayout row = new LinearLayout(activity);
            for (String value : spec.getValues()) {
                TextView choice = new TextView(activity);
                // A value is marked when it equals the stored choice of its attribute; an
                // attribute without a stored choice has no mark.
                boolean on = value.equals(checked.get(spec.getAttr_id()));
                choice.setText(value);
                choice.setPadding(padding, padding / 2, padding, padding / 2);
                choice.setBackgroundResource(on ? R.color.red : R.drawable.tag_background);
                choice.setTextColor(activity.getResources().getColor(on ? R.color.white : R.color.black));
                // The tag pairs attr_id and value for the default branch of onClick.
                choice.setTag(new String[]{spec.getAttr_id(), value});
                choice.setOnClickListener(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, padding / 2, padding, padding / 2);
                row.addView(choice, params);
            }
            mAttrLayout.addView(row);
        }
    }

    /** Asks the price and stock of the spec with the chosen values, e.g. "size:5". */
    private void requestPrice(String goodsId) {
        StringBuilder str = new StringBuilder();
        // checked is a LinkedHashMap, so attributes keep the order of their first insertion: with
        // 12 then 5 chosen as red and XL, the string is 12:red,5:XL.
        for (Map.Entry<String, String> e : checked.entrySet()) {
            // The comma goes only before the second and later pairs; an empty map sends an empty
            // string.
            str.append(str.length() == 0 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        new HttpResultClient().getPrice(goodsId, str.toString(), new ResultCallBack(CommodAttribute.class) {
            @Override
            public void logicOk(Object obj) {
                // From here confirm is allowed, and later price requests use this spec's goods id.
                goods = (CommodAttribute) obj;
                AppUtils.spannableText(activity, goods.getPrice(), mPrice);
                mStock.setText(String.format(activity.getString(R.string.canBeSet), goods.getProduct_number()));
            }

            @Override
            public void logicFailure(String msg) {
            }

            @Override
            public void resultsFailure(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private int number() {
        try {
            return Integer.parseInt(mNumber.getText().toString().trim());
        } catch (NumberFormatException e) {
            // A text that is not a whole number, empty included, counts as 0.
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_minus:
                // Never goes below 1: from 1, or from unreadable text taken as 0, the result is 1.
                mNumber.setText(String.valueOf(Math.max(1, number() - 1)));
                break;
            case R.id.purchase_plus:
                // Unreadable text counts as 0, so plus then shows 1; there is no upper bound here,
                // as the stock is checked on confirm.
                mNumber.setText(String.valueOf(number() + 1));
                break;
            case R.id.purchase_confirm:
                confirm();
                break;
            default:
                // a value of an attribute
                String[] choice = (String[]) v.getTag();
                checked.put(choice[0], choice[1]);
                showSpecs();
                // The price is asked with the current goods id, or the first goods of the product
                // when none is priced yet.
                requestPrice(goods != null ? goods.getGoods_id() : commod.getGoods().get(0).getGoods_id());
                break;
        }
    }

    private void confirm() {
        // No price answer yet means no spec to buy, so the click is ignored.
        if (goods == null) {
            return;
        }
        int number = number();
        // order_min and, below, product_number and goods_id must be decimal integer strings, as
        // Integer.parseInt throws on anything else. With a minimum of 2 and a stock of 10, 1 and
        // 11 are refused and 2 to 10 pass.
        if (number < Integer.parseInt(commod.getOrder_min())) {
            Toast.makeText(activity, String.format(activity.getString(R.string.minimumNumber), commod.getOrder_min()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (number > Integer.parseInt(goods.getProduct_number())) {
            Toast.makeText(activity, R.string.outOfStock, Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs a signed-in user for the token, which both requests send.
        String token = SportsApplication.getInstance().getCurrentUser().getToken();
        if (!settlement) {
            new HttpResultClient().addCommodInCart(token, Integer.parseInt(goods.getGoods_id()), number, goods.getPrice(),
                    new ResultCallBack(Object.class) {
                        @Override
                        public void logicOk(Object obj) {
                            Toast.makeText(activity, R.string.addedToCart, Toast.LENGTH_SHORT).show();
                            // The popup closes only after the cart accepts; on a failure it stays
                            // open for another try.
                            closePopup();
                        }

                        @Override
                        public void logicFailure(String msg) {
                        }

                        @Override
                        public void resultsFailure(String msg) {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
            return;
        }
        // the order is of the chosen spec
        SubmitOrder submitOrder = new SubmitOrder();
        submitOrder.setId(Integer.parseInt(goods.getGoods_id()));
        submitOrder.setNumber(number);
        List<SubmitOrder> products = new ArrayList<>();
        products.add(submitOrder);
        PrepareOrder prepareOrder = new PrepareOrder();
        prepareOrder.setToken(token);
        prepareOrder.setProductInfo(products);
        // The time is in whole seconds, and the sign is the MD5 of a fixed prefix followed by that
        // same number, so both must come from one value.
        long time = System.currentTimeMillis() / 1000;
        prepareOrder.setTime(time);
        prepareOrder.setSign(MD5Utils.get32MD5Value("SIGN_SALT_PLACEHOLDER" + time));
        new HttpResultClient().submitOrder(activity, new Gson().toJson(prepareOrder), new ResultCallBack(CheckOrderInfo.class) {
            @Override
            public void logicOk(Object obj) {
                closePopup();
                EventMessage message = new EventMessage();
                message.setType(32);
                message.setData(obj);
                EventBus.getDefault().post(message);
            }

            @Override
            public void logicFailure(String msg) {
            }

            @Override
            public void resultsFailure(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
