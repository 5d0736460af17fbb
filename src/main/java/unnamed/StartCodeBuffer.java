/*
 * Collects bytes between start codes. consumeCode gets each start code value, and a 0xB3 while
 * idle begins collecting. While collecting, the first 0xB5 records the current length in
 * markPosition. Any other code ends collecting, trims validLength bytes and returns true. append
 * copies bytes only while collecting. Callers read data up to length, then call reset, which keeps
 * the array.
 */
package unnamed;

import java.util.Arrays;

final class StartCodeBuffer{

    private boolean collecting;
    public int length;
    public byte[] data;
    public int markPosition;

    public StartCodeBuffer(int size) {
        this.data = new byte[size];
    }

    public void reset() {
        collecting = false;
        length = 0;
        markPosition = 0;
    }


    public boolean consumeCode(int value, int validLength) {
        if(collecting){
            // A 0xB5 once markPosition is set also ends the unit. A 0xB5 seen at length 0 leaves
            // markPosition at 0.
            if(markPosition == 0 && value == 0xB5){
                markPosition= length;
            }else{
                //去掉上一个start code
                length = length - validLength;//这里要减去有效的长度，需要排除上一次start code。
                collecting = false;
                return true;
            }
        }else{
            if(value == 0xB3){
                collecting = true;
            }
        }
        return false;
    }

    public void append(byte[] data, int startPos, int endPos) {
        if(!collecting) return;
        int needCount = endPos - startPos;
        //检查buff容量
        if(this.data.length< length + needCount){
            // Grows to twice the needed size. For example, capacity 16, length 10 and 10 new bytes
            // need 20, so the array becomes 40.
            this.data = Arrays.copyOf(this.data,(length + needCount) * 2);
        }
        System.arraycopy(data, startPos, this.data, length, needCount );
        length += needCount;
    }

}
