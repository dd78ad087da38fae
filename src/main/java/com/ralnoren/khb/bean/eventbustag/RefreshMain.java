package com.ralnoren.khb.bean.eventbustag;

/**
 * EventBus tag: the main screen rebuilds its tabs at its next onStart.
 */
public class RefreshMain {
}
