package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class NodeUtils {
    public static final int PRIORITY_HIGH = 9;
    public static final int PRIORITY_MEDIUM = 6;
    public static final int PRIORITY_LOW = 10;
    public static final int PRIORITY_LOWEST = 5;
    public static final int MAX_DEPTH = 15;
    public static Duration pendingHandler;

    /**
     * Puts the raw bits of first in the upper 32 bits and of second in the lower 32 bits;
     * halvePackedFloats reads the same layout. Example: first 1.0f (bits 0x3F800000) and second
     * -1.0f (bits 0xBF800000) give 0x3F800000BF800000.
     */
    public static final long packFloats(float first, float second) {
        int firstBits = Float.floatToRawIntBits(first);
        int secondBits = Float.floatToRawIntBits(second);
        // The 4294967295L mask clears the sign extension of a negative secondBits; without it the
        // upper half would be filled with ones and the bits of first would be lost.
        return (4294967295L & ((long) secondBits)) | ((((long) firstBits)) << 32);
    }

    /**
     * Rounds up through Math.ceil on a double, narrows back to float, then rounds to int, so 2.1f
     * gives 3 and -2.5f gives -2. As Math.round(float) does, NaN gives 0 and values beyond the int
     * range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * The check is skipped when the length is unknown (null), negative, or when kind equals RequestMethod.d.
     */
    public static final void checkContentLength(Long contentLength, long bodySize, RequestMethod kind) {
        // kind must be non-null whenever contentLength is non-null and non-negative, because
        // equals is then called on it.
        if (contentLength == null || contentLength.longValue() < 0 || kind.equals(RequestMethod.d)) {
            return;
        }
        // Only a known, non-negative length gets here; for example contentLength 10 with bodySize
        // 8 throws with "Content-Length mismatch: expected 10 bytes, but received 8 bytes".
        if (contentLength.longValue() != bodySize) {
            String message = "Content-Length mismatch: expected " + contentLength.longValue() + " bytes, but received "
                    + bodySize + " bytes";
            throw new IllegalStateException(message);
        }
    }

    /**
     * Splits the long in the layout packFloats builds, halves each float and repacks, so the
     * packed pair (4.0f, 6.0f) becomes the packed pair (2.0f, 3.0f); NaN stays NaN and infinities
     * stay infinite.
     */
    public static final long halvePackedFloats(long packed) {
        int highBits = (int) (packed >> 32);
        // Takes the low 32 bits, which hold the raw bits of the second float.
        int lowBits = (int) (packed & 0xFFFFFFFFL);
        float halfFirst = (Float.intBitsToFloat(highBits) / 2.0f);
        float halfSecond = (Float.intBitsToFloat(lowBits) / 2.0f);
        int firstBits = Float.floatToRawIntBits(halfFirst);
        int secondBits = Float.floatToRawIntBits(halfSecond);
        return (4294967295L & ((long) secondBits)) | ((((long) firstBits)) << 32);
    }

    /**
     * Decides from the first change whose i is not 2: the result is whether pointerEvent.a() is
     * non-null and reports source 8194 or 1048584 through InputEvent.isFromSource. An empty list,
     * or one where every change has i equal to 2, returns true.
     */
    public static final boolean isFromPointerSource(gt3 pointerEvent) {
        List pointerEvents = pointerEvent.a;
        int size = pointerEvents.size();
        int i2 = 0;
        while (i2 < size) {
            if (((PointerChange) pointerEvents.get(i2)).i != 2) {
                InputEvent inputEvent = pointerEvent.a();
                if (inputEvent != null && inputEvent.isFromSource(8194)) {
                    return true;
                }
                InputEvent sourceEvent = pointerEvent.a();
                return sourceEvent != null && sourceEvent.isFromSource(1048584);
            }
            i2++;
        }
        return true;
    }

    /**
     * Alternates characters, starting with firstString: "ace" with "bd" gives "abcde", and "ab"
     * with "cd" gives "acbd". Both arguments must be non-null.
     */
    public static String interleave(String firstString, String secondString) {
        int firstLen = firstString.length();
        int secondLen = secondString.length();
        int difference = firstLen - secondLen;

        // Accepts only equal lengths or a firstString exactly one longer; any other pair is logged
        // through Logger.i and yields null, so callers must handle a null result.
        if (difference < 0 || difference > 1) {
            Logger.i("Invalid input received");
            return null;
        }
        int totalLength = firstString.length() + secondString.length();
        StringBuilder sb = new StringBuilder(totalLength);
        for (int i = 0; i < firstString.length(); i++) {
            sb.append(firstString.charAt(i));
            // Guards the last step when firstString is one longer and secondString has no
            // character left.
            if (secondString.length() > i) {
                sb.append(secondString.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Calls mapper.c on each TraversableNode reached whose o() equals key. key must be non-null,
     * and mapper must return a non-null Boolean because the result is unboxed. A false result ends
     * the whole walk at once; true, or a node that does not match, lets it go on.
     */
    public static final void visitAncestorsByKey(tw0 delegatableNode, Object key, UnaryFunction mapper) {
        // The start node's t.G is expected to be true; otherwise the message is passed to
        // FailureHelpers.b.
        if (!((ModifierChainNode) delegatableNode).t.G) {
            FailureHelpers.b("visitAncestors called on an unattached node");
        }
        // Inside the first chain the walk starts from t.x of the start node and follows x links;
        // later chains restart from the wrapper's Z.f.
        ModifierChainNode parent = ((ModifierChainNode) delegatableNode).t.x;
        LayoutNodeRef nearestWrapper = d82.m0(delegatableNode);
        while (nearestWrapper != null) {
            // A whole chain is passed over unless the 262144 bit is set in w of its g, and inside
            // it only nodes with that bit in v are examined.
            if ((((ModifierChainNode) nearestWrapper.Z.g).w & 262144) != 0) {
                for (; parent != null; parent = parent.x) {
                    if ((parent.v & 262144) != 0) {
                        ModifierChainNode pendingChild = parent;
                        NodeVector mutableVector = null;
                        // pendingChild and mutableVector form a small work list over the delegates
                        // of one chain node. A single matching delegate is followed directly, and
                        // only when two or more match are they stored in the vector, which is
                        // created on demand with room for 16.
                        while (pendingChild != null) {
                            if (pendingChild instanceof TraversableNode) {
                                TraversableNode traversableNode = (TraversableNode) pendingChild;
                                boolean continueVisit = true;
                                if (key.equals(traversableNode.o())) {
                                    continueVisit = (Boolean) mapper.c(traversableNode);
                                }
                                if (!continueVisit) {
                                    return;
                                }
                            } else if (((pendingChild.v & 262144) != 0) && (pendingChild instanceof ww0)) {
                                int i2 = 0;
                                for (ModifierChainNode child = ((ww0) pendingChild).I; child != null; child = child.y) {
                                    if ((child.v & 262144) != 0) {
                                        i2++;
                                        // The first matching child is kept in pendingChild without
                                        // any allocation. On the second match the kept child and
                                        // the new one both go into the vector and pendingChild is
                                        // cleared, so any further matching children go straight
                                        // into the vector.
                                        if (i2 == 1) {
                                            pendingChild = child;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new NodeVector(new ModifierChainNode[16]);
                                            }
                                            if (pendingChild != null) {
                                                mutableVector.b(pendingChild);
                                                pendingChild = null;
                                            }
                                            mutableVector.b(child);
                                        }
                                    }
                                }
                                // With exactly one match the loop restarts on that child.
                                // Otherwise the next node comes from d82.k applied to the vector,
                                // which is still null if no second match was ever found.
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            pendingChild = d82.k(mutableVector);
                        }
                    }
                }
            }
            // Once a chain is done, the walk moves to the wrapper returned by w() and restarts
            // parent from its Z.f. parent is null when there is no wrapper or its Z is null, and
            // the loop ends once w() returns null.
            LayoutNodeRef wrappedBy = nearestWrapper.w();
            nearestWrapper = wrappedBy;
            NodeChain nodeChain;
            parent = (wrappedBy == null || (nodeChain = wrappedBy.Z) == null) ? null : (sz4) nodeChain.f;
        }
    }

    /**
     * Same walk as visitAncestorsByKey, but a node matches only when d82.n accepts the two o()
     * values and it has exactly the same runtime class as node, so subclasses never match. mapper
     * must return a non-null Boolean, and false stops the walk.
     */
    public static final void visitAncestorsMatchingElement(TraversableNode node, UnaryFunction mapper) {
        ModifierChainNode self = (ModifierChainNode) node;
        if (!self.t.G) {
            FailureHelpers.b("visitAncestors called on an unattached node");
        }
        ModifierChainNode parent = self.t.x;
        LayoutNodeRef nearestWrapper = d82.m0(node);
        while (nearestWrapper != null) {
            if ((((ModifierChainNode) nearestWrapper.Z.g).w & 262144) != 0) {
                for (; parent != null; parent = parent.x) {
                    if ((parent.v & 262144) != 0) {
                        ModifierChainNode pendingChild = parent;
                        NodeVector mutableVector = null;
                        while (pendingChild != null) {
                            if (pendingChild instanceof TraversableNode) {
                                TraversableNode other = (TraversableNode) pendingChild;
                                boolean continueVisit = true;
                                if (d82.n(node.o(), other.o()) && node.getClass() == other.getClass()) {
                                    continueVisit = (Boolean) mapper.c(other);
                                }
                                if (!continueVisit) {
                                    return;
                                }
                            } else if (((pendingChild.v & 262144) != 0) && (pendingChild instanceof ww0)) {
                                int i2 = 0;
                                for (ModifierChainNode child = ((ww0) pendingChild).I; child != null; child = child.y) {
                                    if ((child.v & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            pendingChild = child;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new NodeVector(new ModifierChainNode[16]);
                                            }
                                            if (pendingChild != null) {
                                                mutableVector.b(pendingChild);
                                                pendingChild = null;
                                            }
                                            mutableVector.b(child);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            pendingChild = d82.k(mutableVector);
                        }
                    }
                }
            }
            LayoutNodeRef wrappedBy = nearestWrapper.w();
            nearestWrapper = wrappedBy;
            NodeChain nodeChain;
            parent = (wrappedBy == null || (nodeChain = wrappedBy.Z) == null) ? null : (sz4) nodeChain.f;
        }
    }

    /**
     * Visits nodes below delegatableNode and calls mapper.c on each TraversableNode whose o()
     * equals key; key must be non-null. The u85 result steers the walk: CancelTraversal returns at
     * once, and SkipSubtreeAndContinueTraversal drops the rest of the current branch. Any other
     * value, null included, continues.
     */
    public static final void visitSubtreeByKey(tw0 delegatableNode, String key, UnaryFunction mapper) {
        if (!((ModifierChainNode) delegatableNode).t.G) {
            FailureHelpers.b("visitSubtreeIf called on an unattached node");
        }
        // Pending branches are kept in this vector, sized 16 at first. When t.y is non-null it is
        // added directly; otherwise d82.j is applied to t.
        NodeVector mutableVector = new NodeVector(new ModifierChainNode[16]);
        ModifierChainNode self = ((ModifierChainNode) delegatableNode).t;
        ModifierChainNode firstChild = self.y;
        if (firstChild == null) {
            d82.j(mutableVector, self);
        } else {
            mutableVector.b(firstChild);
        }
        branches:
        while (mutableVector.v != 0) {
            ModifierChainNode branch = (ModifierChainNode) mutableVector.l(mutableVector.v - 1);
            // A branch whose w lacks the 262144 bit is not walked, but d82.j is still applied to
            // it below.
            if ((branch.w & 262144) != 0) {
                // Follows y links from the branch and stops at null or at the first node whose G
                // is false.
                for (ModifierChainNode current = branch; current != null && current.G; current = current.y) {
                    if ((current.v & 262144) != 0) {
                        ModifierChainNode pendingChild = current;
                        NodeVector delegates = null;
                        while (pendingChild != null) {
                            if (pendingChild instanceof TraversableNode) {
                                TraversableNode traversableNode = (TraversableNode) pendingChild;
                                u85 action;
                                if (key.equals(traversableNode.o())) {
                                    action = (u85) mapper.c(traversableNode);
                                } else {
                                    action = u85.ContinueTraversal;
                                }
                                if (action == u85.CancelTraversal) {
                                    return;
                                }
                                if (action == u85.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the label also skips the remaining nodes of this
                                    // y chain and the d82.j call, so d82.j is never applied to
                                    // this branch.
                                    continue branches;
                                }
                            } else if (((pendingChild.v & 262144) != 0) && (pendingChild instanceof ww0)) {
                                int i2 = 0;
                                for (ModifierChainNode child = ((ww0) pendingChild).I; child != null; child = child.y) {
                                    if ((child.v & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            pendingChild = child;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeVector(new ModifierChainNode[16]);
                                            }
                                            if (pendingChild != null) {
                                                delegates.b(pendingChild);
                                                pendingChild = null;
                                            }
                                            delegates.b(child);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            pendingChild = d82.k(delegates);
                        }
                    }
                }
            }
            d82.j(mutableVector, branch);
        }
    }

    /**
     * Subtree counterpart of visitAncestorsMatchingElement. The match test is d82.n over the two
     * o() values plus an exact runtime class check. The u85 result steers the walk as in
     * visitSubtreeByKey.
     */
    public static final void visitSubtreeMatchingElement(TraversableNode node, UnaryFunction mapper) {
        ModifierChainNode self = (ModifierChainNode) node;
        if (!self.t.G) {
            FailureHelpers.b("visitSubtreeIf called on an unattached node");
        }
        NodeVector mutableVector = new NodeVector(new ModifierChainNode[16]);
        ModifierChainNode root = self.t;
        ModifierChainNode firstChild = root.y;
        if (firstChild == null) {
            d82.j(mutableVector, root);
        } else {
            mutableVector.b(firstChild);
        }
        branches:
        while (mutableVector.v != 0) {
            ModifierChainNode branch = (ModifierChainNode) mutableVector.l(mutableVector.v - 1);
            if ((branch.w & 262144) != 0) {
                for (ModifierChainNode current = branch; current != null && current.G; current = current.y) {
                    if ((current.v & 262144) != 0) {
                        ModifierChainNode pendingChild = current;
                        NodeVector delegates = null;
                        while (pendingChild != null) {
                            if (pendingChild instanceof TraversableNode) {
                                TraversableNode other = (TraversableNode) pendingChild;
                                u85 action;
                                if (d82.n(node.o(), other.o()) && node.getClass() == other.getClass()) {
                                    action = (u85) mapper.c(other);
                                } else {
                                    action = u85.ContinueTraversal;
                                }
                                if (action == u85.CancelTraversal) {
                                    return;
                                }
                                if (action == u85.SkipSubtreeAndContinueTraversal) {
                                    continue branches;
                                }
                            } else if (((pendingChild.v & 262144) != 0) && (pendingChild instanceof ww0)) {
                                int i2 = 0;
                                for (ModifierChainNode child = ((ww0) pendingChild).I; child != null; child = child.y) {
                                    if ((child.v & 262144) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            pendingChild = child;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new NodeVector(new ModifierChainNode[16]);
                                            }
                                            if (pendingChild != null) {
                                                delegates.b(pendingChild);
                                                pendingChild = null;
                                            }
                                            delegates.b(child);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            pendingChild = d82.k(delegates);
                        }
                    }
                }
            }
            // Reached only when no node in this branch returned SkipSubtreeAndContinueTraversal or
            // CancelTraversal.
            d82.j(mutableVector, branch);
        }
    }

    /**
     * Joins parts with '+': the first call on an empty builder adds no separator, so appending "a"
     * then "b" gives "a+b". An empty str still adds a '+' when sb is non-empty.
     */
    public static final void appendWithSeparator(String str, StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

}
