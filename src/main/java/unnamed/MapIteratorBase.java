/*
 * Shared cursor state for iterating an ArrayHashMap: hasNext, skipHoles and remove walk slots up
 * to the map's y, and checkModCount compares the map's A counter with expectedModCount. readShort
 * reuses the same fields against a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class MapIteratorBase {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public MapIteratorBase() {
        // Only the no-argument constructor creates d61.u, and only when it is still null.
        if (d61.u == null) {
            d61.u = new d61(22);
        }
    }
    public int readShort(int offset)
    {
        // Reads at lastReturned + offset when offset is below expectedModCount, else returns 0;
        // e.g. lastReturned 8, offset 4 reads at 12.
        if(offset < expectedModCount)
            return ((ByteBuffer)map).getShort(lastReturned + offset);
        return 0;
    }
    public void checkModCount() {
        if (((ArrayHashMap) map).A == expectedModCount) return;
        q6.d();
    }

    public void skipHoles() {
        // Advances index past slots whose v entry is negative, stopping at y or the first
        // non-negative slot.
        while(true)
        {
            int i = index;
            ArrayHashMap w = (ArrayHashMap)map;
            if (i >= w.y || w.v[i] >= 0) break;
            i++;
            index = i;
        }
    }

    public boolean hasNext() {
        return index < ((ArrayHashMap) map).y;
    }

    public void remove() {
        ArrayHashMap w = (ArrayHashMap)map;
        checkModCount();
        // lastReturned is reset to -1 after each removal, so a second remove without next reaches
        // the StateErrors path; expectedModCount is resynced because the removal changes A.
        if(lastReturned != -1){
            w.c();
            w.k(lastReturned);
            lastReturned = -1;
            expectedModCount = w.A;
        }else{
            StateErrors.m("Call next() before removing element from the iterator.");
        }
    }

    public MapIteratorBase(int i) {}
}
