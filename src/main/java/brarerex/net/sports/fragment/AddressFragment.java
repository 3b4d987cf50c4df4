/*
 * Fragment for creating or editing a shipping address. onInit reads the Address argument, and its
 * App_Status picks one of three modes. Tapping the area field posts event type 24 to request a
 * county picker. The chosen county comes back as event type 25 on the main thread and is kept in
 * selectedRegion. Saving checks the three text fields, then calls updateAddress in edit mode or
 * addAddress otherwise, and both send the request through HttpResultClient. Registration on the
 * event bus happens in onCreateView and is undone in destroyView.
 */
package brarerex.net.sports.fragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Address;
import brarerex.net.sports.bean.Region;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;

/**
 * AddressFragment 地址详情
 */
public class AddressFragment extends BaseFragment {
    /**
     * These fields are package-private so the view binder in the same package can assign them.
     */
    @Bind(R.id.address_consignee)
    EditText mConsignee;
    @Bind(R.id.address_mobile)
    EditText mMobile;
    @Bind(R.id.address_area)
    TextView mArea;
    @Bind(R.id.address_street)
    EditText mStreet;
    @Bind(R.id.address_btnDelete)
    Button mBtnDelete;
    Address address;
    Region region;
    /**
     * Stays null until an event of type 25 arrives. addAddress refuses to submit without it, while
     * updateAddress falls back to the address's existing region ID.
     */
    private Region selectedRegion;

    @Override
    protected void destroyView() {
        ButterKnife.unbind(this);
        // Undoes the register call in onCreateView. Without it, the bus would keep this fragment
        // and deliver events to views that are already unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void httpClient() {
        new HttpResultClient().userInfo(new UserCityCallback(this));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_address, null);
        ButterKnife.bind(this, view);
        // Registers after binding so that a type 25 event can safely write to mArea.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 接收选中的县区，或返回上一页
     *
     * @param eventMessage 事件消息
     */
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getType() == 25) {//选中的县区
            // A type 25 event must carry a Region as its data, or this cast throws. This local
            // variable shadows the field region, which this handler leaves unchanged.
            Region region = (Region) eventMessage.getData();
            System.out.println("县区信息--------> " + new Gson().toJson(region));
            selectedRegion = region;
            mArea.setText(selectedRegion.getRegion_name());
        }
        // A type 36 event has the same effect as the back button: it pops this fragment off the
        // back stack.
        if (eventMessage.getType() == 36) {//返回上一页
            getFragmentManager().popBackStack();

        }
    }

    @Override
    protected void onInit() {
        showTitle();
        mTxRight.setText(R.string.save);
        // The argument stored under the key "AddressFragment" must be an Address. App_Status
        // selects the mode: 0 is a new address with no back button, 1 is a new address with a back
        // button, and 2 edits an existing address and prefills the fields. Any other value only
        // wires up the listeners below.
        address = (Address) getArguments().get("AddressFragment");
        System.out.println("收货地址信息------------> " + new Gson().toJson(address));
        if (address.getApp_Status() == 0) { //新建地址，无返回按钮
            mBtnDelete.setVisibility(View.GONE);
            mTxTitle.setText(R.string.newAddress);
        } else if (address.getApp_Status() == 1) {//新建地址，可返回
            mBtnLeft.setImageResource(R.mipmap.btn_black_back);
            mBtnLeft.setOnClickListener(this);
            mBtnDelete.setVisibility(View.GONE);
            mTxTitle.setText(R.string.newAddress);
        } else if (address.getApp_Status() == 2) {//修改地址
            mBtnLeft.setImageResource(R.mipmap.btn_black_back);
            mBtnLeft.setOnClickListener(this);
            mBtnDelete.setVisibility(View.VISIBLE);
            mTxTitle.setText(R.string.changeAddress);
            mConsignee.setText(address.getName());
            mMobile.setText(address.getPhone());
            mStreet.setText(address.getStreet());
            mArea.setText(address.getArea());
        }
        // These listeners are set in every mode. In modes 0 and 1 the delete button is hidden, so
        // its listener never fires there.
        mBtnDelete.setOnClickListener(this);
        mTxRight.setOnClickListener(this);
        mArea.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        EventMessage eventMessage = new EventMessage();
        switch (view.getId()) {
            case R.id.address_area://县选择
                // Type 24 asks for the county picker and passes the region ID as an int. A
                // non-numeric ID makes parseInt throw.
                eventMessage.setType(24);
                eventMessage.setData(Integer.parseInt(region.getRegion_id()));
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.title_btnBack://返回
                getFragmentManager().popBackStack();
                break;
            case R.id.address_btnDelete://删除当前地址
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.dialogHint);
                builder.setNegativeButton(R.string.cancel, null);
                // Only the confirm button runs DeleteAddressListener. The cancel button has no
                // listener and just dismisses the dialog.
                builder.setPositiveButton(R.string.sure, new DeleteAddressListener(this));
                builder.show();
                break;
            case R.id.title_txRight://保存
                // The text is trimmed before the check, so a field holding only spaces counts as
                // empty: for example, "  " becomes "", the toast is shown and nothing is sent. The
                // area is not checked here.
                if (mStreet.getText().toString().trim().isEmpty() || mMobile.getText().toString().trim().isEmpty() || mConsignee.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "还有信息未填写", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // App_Status 2 updates the existing address. Modes 0, 1 and any other value
                    // create a new one.
                    if (address.getApp_Status() == 2) {//做修改
                        updateAddress();
                        break;
                    } else {
                        addAddress(); //做增加
                        break;
                    }
                }

        }
    }

    /**
     * 新建地址
     */
    private void addAddress() {
        // A new address has no region ID of its own, so a county must have been picked first.
        if (selectedRegion == null) {//尚未选择县区
            Toast.makeText(getActivity(), "还有信息未填写", Toast.LENGTH_SHORT).show();
            return;
        }
        // Unlike updateAddress, this sends the raw field text without trimming.
        new HttpResultClient().addressAdd(
                selectedRegion.getRegion_id(),
                mStreet.getText().toString(),
                "",
                mMobile.getText().toString(),
                mConsignee.getText().toString(),
                new AddressChangeCallback(this));
    }

    /**
     * 更新地址
     */
    private void updateAddress() {
        // Writes the trimmed values into the Address object passed in as the argument, then sends
        // that object.
        address.setPhone(mMobile.getText().toString().trim());
        address.setName(mConsignee.getText().toString().trim());
        address.setStreet(mStreet.getText().toString().trim());
        address.setArea(mArea.getText().toString().trim());

        // If the user never reopened the county picker, selectedRegion is null and the address
        // keeps its original region ID. Otherwise the ID of the newly picked county is used.
        String region_id = selectedRegion == null ? address.getRegion_id() : selectedRegion.getRegion_id();
        new HttpResultClient().changeAddress(region_id, address, new AddressChangeCallback(this));
    }

}
