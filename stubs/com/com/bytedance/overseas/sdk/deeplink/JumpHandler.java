// Stand-in for the ad SDK class JumpHandler (not in this project; members are those the fragments call).
package com.com.bytedance.overseas.sdk.deeplink;

public interface JumpHandler {
    void execute() ;
    default void release() { }
    default void setAutoPlay(boolean p0) { }
    void setVersion(int version) ;
    default void show() { }
    default void setInteractive(boolean interactive) { }
    default boolean tryOpenApp() { return false; }
    default boolean tryOpenPackage() { return false; }
    default void setInteractionType(int interactionType) { }
    default void handleJump() { }
}
