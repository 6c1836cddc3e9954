// Stand-in for TUIChat's one-to-one chat page (com.tencent.qcloud.tuikit.tuichat.ui.page): chatId is the other user's ID.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
}
