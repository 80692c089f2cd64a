package imagepicker;

/**
 * 图片选择模式
 */
public enum PickerMode {

    /**
     * 仅照相机
     */
    ONLY_CAMERA,

    /**
     * 单选
     */
    SINGLE,

    /**
     * 多选
     */
    MULTI,

}
