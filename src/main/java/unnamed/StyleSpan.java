package unnamed;

import android.text.style.CharacterStyle;

// 简单的结构
class StyleSpan {
    public final CharacterStyle style;//保存一小段文本的样式
    public final int start;//保存一小段文本的开始位置
    public final int end;//保存一小段文本的结束位置

    public StyleSpan(CharacterStyle style, int start, int end) {
        this.style = style;
        this.start = start;
        this.end = end;
    }
}
