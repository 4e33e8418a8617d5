/*
 * Shows one remote image full screen. onCreate takes the "imageurl" extra, Glide loads it into the
 * preview view, and the back button finishes the screen.
 */
package com.elrarix.bamboo.android.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elrarix.bamboo.android.R

class ImagePreview : AppCompatActivity() {

    private var imageRemoteUrl = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)

        // A missing extra becomes the text "null", because toString on a null String? returns
        // that.
        imageRemoteUrl = intent.getStringExtra("imageurl").toString();
        loadImage(imageRemoteUrl)
        initAction();
    }


    fun loadImage(img: String) {
        Log.e("imageRemoteUrl", img);
        Glide.with(this)
            .load(img)
            .into(findViewById<ImageView>(R.id.preview_container));
    }


    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
    }


}
