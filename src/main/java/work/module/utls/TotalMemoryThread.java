/*
 * Background thread that reads the first line of /proc/meminfo, normally the MemTotal entry, and
 * stores its numeric field in the target's totalMemory. Read or parse failures are only logged and
 * leave totalMemory untouched.
 */
package work.module.utls;

import com.calleto.android.DebugLog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

class TotalMemoryThread extends Thread {

    final MemoryUtil target;

    TotalMemoryThread(final MemoryUtil target,  final String name) {
        super(name);
        this.target = target;
    }

    @Override
    public void run() {
        super.run();
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 4096);
            String line = br.readLine();
            br.close();
            if (line != null) {
                // Splitting "MemTotal:  3809036 kB" on whitespace gives the label, the number and
                // the unit, so index 1 holds the value.
                String[] fields = line.split("\\s+");
                if (fields != null && fields.length >= 1) {
                    target.totalMemory = Long.parseLong(fields[1]);
                }
            }

        } catch (NumberFormatException | FileNotFoundException e) {
            DebugLog.log("MemoryUtil", "getTotalMemory error");
        } catch (IOException e) {
            DebugLog.log("MemoryUtil", "getTotalMemory error");
        }
    }
}
