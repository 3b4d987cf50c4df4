/*
 * Fills the QR code screen from the qrcode answer. Three text fields are set from the result, and
 * a square image is encoded from its url text and shown.
 */
package brarerex.net.sports.fragment;

import brarerex.net.sports.bean.MyQrCode;
import brarerex.net.sports.network.ResultCallBack;
import brarerex.net.sports.utils.DisplayUtils;

/**
 * qrcode answered: the name, address and type, and the QR image drawn from its text.
 */
class MyQrCodeCallback extends ResultCallBack {
    private final MyQrCodeFragment fragment;

    MyQrCodeCallback(MyQrCodeFragment fragment) {
        super(MyQrCode.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        MyQrCode qrCode = (MyQrCode) obj;
        fragment.mName.setText(qrCode.getName());
        fragment.mAddress.setText(qrCode.getAddress());
        fragment.mType.setText(qrCode.getType());
        // 200 is turned into a pixel size for the device, and the same value serves as both width
        // and height of the image.
        int size = DisplayUtils.dip2px(fragment.getContext(), 200);
        fragment.mCode.setImageBitmap(fragment.encodeQrCode(qrCode.getUrl(), size, size));
    }

    @Override
    public void logicFailure(String msg) {
    }

    /**
     * Both kinds of failure leave the screen as it was.
     */
    @Override
    public void resultsFailure(String msg) {
    }
}
