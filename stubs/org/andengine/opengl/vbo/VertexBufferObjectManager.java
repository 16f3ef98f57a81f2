// Stand-in for AndEngine (GLES2): keeps the vertex buffers of a game's shapes on the GPU; nothing draws here, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
