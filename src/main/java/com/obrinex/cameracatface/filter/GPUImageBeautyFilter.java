package com.obrinex.cameracatface.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Skin smoothing: an edge-keeping blur (neighbours weighted by how close their colour is to the
 * centre pixel) mixed into the image by the beauty level, with a slight lightening. The level is
 * kept in a field and sent to the shader on every init, so a level set before GL init (or before
 * the filter is put in a new group) is not lost.
 */
public class GPUImageBeautyFilter extends GPUImageFilter {
    public static final String BEAUTY_FRAGMENT_SHADER = ""
            + "precision highp float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform vec2 singleStepOffset;\n"
            + "uniform float beautyLevel;\n"
            + "void main() {\n"
            + "    vec4 centralColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 sum = centralColor.rgb;\n"
            + "    float weightSum = 1.0;\n"
            + "    for (int i = -2; i <= 2; i++) {\n"
            + "        for (int j = -2; j <= 2; j++) {\n"
            + "            vec2 offset = vec2(float(i), float(j)) * singleStepOffset * 2.0;\n"
            + "            vec3 sampleColor = texture2D(inputImageTexture, textureCoordinate + offset).rgb;\n"
            + "            float weight = 1.0 - min(distance(centralColor.rgb, sampleColor) * 6.0, 1.0);\n"
            + "            sum += sampleColor * weight;\n"
            + "            weightSum += weight;\n"
            + "        }\n"
            + "    }\n"
            + "    vec3 smoothColor = mix(centralColor.rgb, sum / weightSum, beautyLevel);\n"
            + "    smoothColor += (1.0 - smoothColor) * 0.1 * beautyLevel;\n"
            + "    gl_FragColor = vec4(smoothColor, centralColor.a);\n"
            + "}";

    private float beautyLevel = 0.5f;
    private int beautyLevelLocation;
    private int singleStepOffsetLocation;

    public GPUImageBeautyFilter() {
        super(NO_FILTER_VERTEX_SHADER, BEAUTY_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        beautyLevelLocation = GLES20.glGetUniformLocation(getProgram(), "beautyLevel");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setBeautyLevel(beautyLevel);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        setFloatVec2(singleStepOffsetLocation, new float[]{1.0f / width, 1.0f / height});
    }

    /**
     * 0 leaves the image as it is, 1 smooths it fully.
     */
    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
        if (isInitialized()) {
            setFloat(beautyLevelLocation, beautyLevel);
        }
    }

    public float getBeautyLevel() {
        return beautyLevel;
    }
}
