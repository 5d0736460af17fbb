/*
 * Declares reset, an EbmlProcessor output setter and a boolean sniff over an ExtractorInput that
 * may throw.
 */
package unnamed;

import java.io.IOException;

interface StreamProbe {
  void reset();
  void setOutput(EbmlProcessor output);
  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

}
