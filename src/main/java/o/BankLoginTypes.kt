package o

/** The presenter's other collaborators, which the app-switch presenter only hands on to its base. */
class ContentDescriptor

class HomeAsUpFlag

class ActionBarHolder

class InputConfig
