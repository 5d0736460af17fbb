package unnamed;

class Placeholder {}
