/*
 * Lets an EbmlReader stand wherever an EbmlProcessor is expected: every call, from element typing
 * to the master, integer, float, string and binary element events, is passed to target unchanged
 * with the same arguments, and its result or exception comes straight back.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/** Forwards data to an {@link EbmlReader}. */
final class ForwardingEbmlProcessor implements EbmlProcessor {

    /* package */ final EbmlReader target;

    /* package */ ForwardingEbmlProcessor(EbmlReader target) {
        // target is fixed at construction; all parsing state lives in it, and none is kept here.
        this.target = target;
    }

    @Override
    public int getElementType(int id) {
        return target.getElementType(id);
    }

    @Override
    public boolean isLevel1Element(int id) {
        return target.isLevel1Element(id);
    }

    @Override
    public void startMasterElement(int id, long contentPosition, long contentSize)
            throws ParserException {
        target.startMasterElement(id, contentPosition, contentSize);
    }

    @Override
    public void endMasterElement(int id) throws ParserException {
        target.endMasterElement(id);
    }

    @Override
    public void integerElement(int id, long value) throws ParserException {
        target.integerElement(id, value);
    }

    @Override
    public void floatElement(int id, double value) throws ParserException {
        target.floatElement(id, value);
    }

    @Override
    public void stringElement(int id, String value) throws ParserException {
        target.stringElement(id, value);
    }

    @Override
    public void binaryElement(int id, int contentsSize, ExtractorInput input)
            throws IOException, InterruptedException {
        target.binaryElement(id, contentsSize, input);
    }

}
