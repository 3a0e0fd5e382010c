package app

/** What every action of a screen is: something the screen can run in response to the user. */
interface BaseAction
