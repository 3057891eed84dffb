package com.app.uptownief.adaptersection;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.uptownief.R;

/**
 * The views of one collection row, as Collections_Adapter_ViewBinding binds them.
 */
public class Collections_Adapter {
    @BindView(R.id.cat_title)
    TextView cat_title;
    @BindView(R.id.cat_image)
    ImageView cat_image;
    @BindView(R.id.cat_id)
    TextView cat_id;
    @BindView(R.id.imageurls)
    TextView imageurls;
}
