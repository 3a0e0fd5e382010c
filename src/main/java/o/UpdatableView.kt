package o

/** A screen ActivityResultCallbacks' settings view is; its contract calls nothing on it. */
interface LogoScreen

/** A view that can be updated, which ActivityResultCallbacks' settings view is; its contract calls nothing on it. */
interface UpdatableView

/** The presenter side of an UpdatableView, which ActivityResultCallbacks' presenter is; its contract calls nothing on it. */
interface UpdatablePresenter
