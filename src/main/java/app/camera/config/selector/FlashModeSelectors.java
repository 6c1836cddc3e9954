/*
 * Factory methods for flash-mode selectors: each named mode wraps an exact string match, and
 * firstOf chains selectors by priority.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;

public class FlashModeSelectors {

    /**
     * 关闭闪光灯
     * @return 选择器
     */
    public static CandidateSelector<String> flashOff() {
        return ofFlashMode("off");
    }

    /**
     * 系统自行确定是否开启
     * @return 选择器
     */
    public static CandidateSelector<String> flashAuto() {
        return ofFlashMode("auto");
    }

    /**
     * 常开模式
     * @return 选择器
     */
    public static CandidateSelector<String> flashTorch() {
        return ofFlashMode("torch");
    }

    /**
     * 红眼模式
     * @return 选择器
     */
    public static CandidateSelector<String> flashRedEye() {
        return ofFlashMode("red-eye");
    }

    /**
     * 指定闪光模式
     * @return 选择器
     */
    public static CandidateSelector<String> ofFlashMode(String flashMode) {
        // A null mode makes the ExactValueSelector constructor throw IllegalArgumentException.
        return new ExactValueSelector<>(flashMode);
    }

    /**
     * 按优先顺序选择
     */
    public static <T> CandidateSelector<T> firstOf(CandidateSelector<T>... selectors) {
        // Calling this with no selectors gives an empty array, which CompositeSelector rejects
        // with IllegalArgumentException. For example, firstOf(flashAuto(), flashOff()) picks
        // "auto" when that mode is a candidate, and otherwise "off".
        return new CompositeSelector<>(selectors);
    }
}
