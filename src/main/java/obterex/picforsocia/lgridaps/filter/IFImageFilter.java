package obterex.picforsocia.lgridaps.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A look computed from each pixel alone: the body turns the pixel's colour, rgb, into the filtered
 * one, and luma() gives its brightness.
 */
public class IFImageFilter extends GPUImageFilter {
    private static final String HEAD = "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n"
            + "void main() {\n"
            + "    vec4 pixel = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    vec3 rgb = pixel.rgb;\n    ";
    private static final String TAIL = "\n    gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), pixel.a);\n}";

    public IFImageFilter(Context context, String body) {
        super(NO_FILTER_VERTEX_SHADER, HEAD + body + TAIL);
    }
}
