/*
 * Lists the alignments a snapping layout manager can be set to use.
 */
package obterex.picforsocia.lgridaps.snappysmoothscroller;

public enum SnapType {
    START,END,CENTER,VISIBLE;
}
