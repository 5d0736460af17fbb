package unnamed;

import org.junit.Test;

import java.util.AbstractMap;

import static org.junit.Assert.assertEquals;

public class LinkedEntryTest {

    @Test
    public void hashCodeFollowsTheMapEntryContract() {
        assertEquals(new AbstractMap.SimpleEntry<>("squat", 12).hashCode(), new LinkedEntry<>("squat", 12).hashCode());
    }
}
