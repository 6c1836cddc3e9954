/*
 * Factory methods for focus-mode selectors, each an exact match on a mode string, plus a default
 * fallback chain built with FlashModeSelectors.firstOf.
 */
package app.camera.config.selector;

import app.camera.config.CandidateSelector;

public class FocusModeSelectors {
    /**
     * 无聚焦功能
     *
     * @return 选择器
     */
    public static ExactValueSelector<String> focusFixed() {
        return ofFocusMode("fixed");
    }

    /**
     * 自动聚焦
     *
     * @return 选择器
     */
    public static ExactValueSelector<String> focusAuto() {
        return ofFocusMode("auto");
    }

    /**
     * 连续聚焦模式（拍照）
     *
     * @return 选择器
     */
    public static ExactValueSelector<String> focusContinuousPicture() {
        return ofFocusMode("continuous-picture");
    }

    /**
     * 连续聚焦模式（视频）
     *
     * @return 选择器
     */
    public static ExactValueSelector<String> focusContinuousVideo() {
        return ofFocusMode("continuous-video");
    }

    /**
     * 指定聚焦模式
     * @param mode 模式值
     * @return 选择器
     */
    public static ExactValueSelector<String> ofFocusMode(String mode) {
        // Returns the concrete ExactValueSelector type, so results can go straight into firstOf; a
        // null mode throws IllegalArgumentException.
        return new ExactValueSelector<>(mode);
    }

    /**
     * 连续聚焦模式优先
     *      自动聚焦模式
     *          固定聚焦
     */
    public static CandidateSelector<String> focusDefault() {
        // Tries continuous-video, then auto, then fixed. With candidates ["auto", "fixed"], the
        // first selector returns null and "auto" is chosen; if none of the three match, the result
        // is null.
        return FlashModeSelectors.firstOf(FocusModeSelectors.focusContinuousVideo(), FocusModeSelectors.focusAuto(), FocusModeSelectors.focusFixed());
    }
}
