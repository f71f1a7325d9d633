package fenrivo.sdk.utils;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Fresco's image pipeline set-up: downsampling on, so large pictures are decoded at view size.
 */
public class ImagePipelineConfigFactory {

    private static ImagePipelineConfig sImagePipelineConfig;

    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (sImagePipelineConfig == null) {
            sImagePipelineConfig = ImagePipelineConfig.newBuilder(context)
                    .setDownsampleEnabled(true)
                    .build();
        }
        return sImagePipelineConfig;
    }
}
