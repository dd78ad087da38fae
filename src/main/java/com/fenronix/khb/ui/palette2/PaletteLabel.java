package com.fenronix.khb.ui.palette2;

/**
 * 画板标注类型。取值即标注 XML 的根元素名（见 Label.toXml），
 * 与 bean.data 中的标注类一一对应：T + 类名 + Meta。
 */
public final class PaletteLabel {

    /** 画笔，FreedomLine */
    public static final String PENCIL = "TFreedomLineMeta";
    /** 荧光笔，HeightLightLine */
    public static final String HIGH_LIGHT = "THeightLightLineMeta";
    /** 激光笔，Laser */
    public static final String LASER = "TLaserMeta";
    /** 橡皮擦，EraseLine */
    public static final String ERASER = "TEraseLineMeta";

    private PaletteLabel() {
    }
}
