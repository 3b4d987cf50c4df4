/*
 * Shows one image from a template. Callers set the image path and template data before the view is
 * created, because onCreateView reads both only once. The image loads through Glide from a URL
 * built by Config.url. A click listener is added only when template data is present.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.TemplateData;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;

/**
 * 展示单一图片模板
 */
public class ImagFragment extends BaseFragment {

    private String imagePath;

    TemplateData templateData;

    @Bind(R.id.img_img)
    ImageView mImg;


    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_img, null);
        ButterKnife.bind(this, view);

        // A null or empty path skips loading and leaves the image view as the layout defines it.
        if (imagePath != null && !imagePath.isEmpty() && mImg != null) {
            Glide.with(getContext()).load(Config.url("http://203.0.113.1/" + imagePath)).into(mImg);
        }

        if (this.templateData != null) {
            mImg.setOnClickListener(new ImageClickListener(this));
        }
        return view;
    }

    @Override
    protected void destroyView() {
        // Releases the view binding made in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void httpClient() {

    }
}
