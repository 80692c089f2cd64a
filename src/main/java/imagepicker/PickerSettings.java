package imagepicker;

import config.PickerConfig;

/**
 * 图片选择器设置
 */
public abstract class PickerSettings {

    /**
     * 图片选择器设置
     */
    public static final PickerConfig pickerSettings = new PickerConfig(6);

}
