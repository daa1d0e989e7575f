/*
 * Per-cell model for the thumbnail grid. It holds one ThumbnailsItemData and passes clicks to a
 * listener set by its owner. It also provides the imageUrl binding that loads a thumbnail file
 * into an ImageView.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

import java.io.File;

public class ThumbnailItemViewModel {

	private Context context;
	private ThumbnailItemClickListener itemListener;
	private ThumbnailsItemData itemData;

	public ThumbnailItemViewModel(Context context) {
		this.context = context;
	}

	@BindingAdapter("imageUrl")
	public static void loadImage(ImageView imageView, String path) {
		// A null or empty path shows the placeholder. The load is sized to the view's current
		// width and height, which are 0 before layout.
		if (path != null && !path.equals("")) {
			Glide.with(imageView.getContext())
					.load(new File(path))
					.apply(RequestOptions
							.overrideOf(imageView.getWidth(), imageView.getHeight()))
					.into(imageView);
		} else {
			imageView.setImageResource(R.drawable.ic_thumbnails);
		}
	}

	public void onItemClicked() {
		// Clicks are ignored until a listener has been set.
		if (itemListener != null) {
			itemListener.thumbnailItemClick(itemData);
		}
	}

	public void setItemInterface(ThumbnailItemClickListener listener) {
		this.itemListener = listener;
	}

	public ThumbnailsItemData getItemData() {
		return itemData;
	}

	public void setItemData(ThumbnailsItemData itemData) {
		this.itemData = itemData;
	}
}
