/*
 * Callbacks for commenting at a position, or at a position with an id.
 */
package com.prinenor.fountain.interfaces;

public interface OnCommentClickListener {

    void onComment(int posotion);

    void onCommentTo(int posotion,int id);
}
