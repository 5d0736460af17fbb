/*
 * Callback contract for a reader of EBML-structured data: it asks how to treat each element ID,
 * gets start and end events for master elements, and receives integer, float, string or binary
 * element payloads.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

interface EbmlProcessor {
    int getElementType(int id) ;

    boolean isLevel1Element(int id) ;

    void startMasterElement(int id, long start, long size)throws ParserException;

    void endMasterElement(int id)throws ParserException;

    void integerElement(int id, long value)throws ParserException;

    void floatElement(int id, double value)throws ParserException;

    void stringElement(int id, String value)throws ParserException;

    void binaryElement(int id, int size, ExtractorInput input)throws IOException, InterruptedException;
}
