/*
 * Shows the user's QR screen. onInit sets a title bar with a back button, and httpClient asks for
 * QR data through MyQrCodeCallback. encodeQrCode is not private and turns a string into a
 * black-and-white Bitmap with ZXing. The four bound views are not filled in this class.
 */
package brarerex.net.sports.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;

/**
 * 二维码
 */
public class MyQrCodeFragment extends BaseFragment {

    @Bind(R.id.qrcode_Name)
    TextView mName;
    @Bind(R.id.qrcode_address)
    TextView mAddress;
    @Bind(R.id.qrcode_type)
    TextView mType;
    @Bind(R.id.qrcode_code)
    ImageView mCode;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_myqrcode, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void destroyView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass tears down the view, because the destroyView hook is left
        // empty.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInit() {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.myQrCode);
        mBtnLeft.setOnClickListener(this);
    }

    /**
     * 生成二维码
     */
    final Bitmap encodeQrCode(String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            // Null or empty input returns null before any encoding.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The text is encoded as UTF-8, so non-ASCII content keeps its characters.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row. For width 200, the module at x 5, y 2 goes to index
            // 2*200+5 = 405.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become black and all others white, so every pixel is opaque.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride width match the row-major array filled above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (WriterException e) {
            // An encoding failure is only printed, and the method then returns null.
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void httpClient() {
        final HttpResultClient client = new HttpResultClient();
        client.myQrCode(new MyQrCodeCallback(this));
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
        }
    }

}
