package com.calririx.vicloth2.objview;

//The exception flags that Log has not been initialized
//and the caller need to initialize Log in order to
//properly log the message.
public class LogNotInitializedException extends Throwable {
}
