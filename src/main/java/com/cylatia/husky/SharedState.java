package com.cylatia.husky;

/**
 * State of the wallpaper service, held in LwpService.state.
 */
public class SharedState {
}
