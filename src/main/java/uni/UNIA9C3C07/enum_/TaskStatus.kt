/*
 * Task workflow stages, each pairing an integer code from 1 to 7 with a display label.
 */
package uni.UNIA9C3C07.enum_

enum class TaskStatus(val value:Int,val msg:String) {
    ENTER(1, "待进场"),
    ENTER_CONFIRM(2, "待进场确认"),
    APPOINT(3, "待安装指派"),
    INSTALL(4, "待安装"),
    INSTALL_CONFIRM(5, "待安装确认"),
    ACCEPT(6, "待验收"),
    FINISH(7, "任务完成")
}
