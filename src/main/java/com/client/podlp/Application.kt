package com.client.podlp

/**
 * The application class the manifest names; MainActivity, the services and the workers reach the
 * app's shared state through it.
 */
class Application : android.app.Application()
