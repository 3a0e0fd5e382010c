package core;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

/** Makes image requests (Glide) that follow a fragment's lifecycle. */
public class ImageLoaderFactory {
    @Inject
    public ImageLoaderFactory() {
    }

    public ImageRequest createRequest(Fragment fragment) {
        return new ImageRequest(Glide.with(fragment));
    }
}
