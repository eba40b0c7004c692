// Stand-in of the SwingStates toolkit (no registry serves it): only what this project calls.
package fr.lri.swingstates.canvas;

/**
 * What a CStateMachine is attached to; a Canvas is one.
 */
public interface CElement {
}
