// Stand-in for Blaze3D's PoseStack, written from this mod's calls; not the real class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Entries hold only a Matrix4f; Blaze3D's pose entries also carry a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.addLast(new Matrix4f()); }

    public void m_85836_() { poses.addLast(new Matrix4f(poses.getLast())); }
    public void m_85849_() { poses.removeLast(); }
    public void m_85837_(double x, double y, double z) { poses.getLast().translate((float) x, (float) y, (float) z); }
    public void m_252880_(float x, float y, float z) { poses.getLast().translate(x, y, z); }
    public void m_252781_(Quaternionf rotation) { poses.getLast().rotate(rotation); }
}
