// Stand-in for AutoSize's AutoSizeConfig (me.jessyan.autosize): only named as a return type of SplashActivity's native members.
package me.jessyan.autosize;

public class AutoSizeConfig {
}
