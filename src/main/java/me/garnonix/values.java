/*
 * Holds configuration: two world names and six integer x, y, z triplets, for the queue point, the
 * spawn point, each team's spawn and each team's netherite block. BlockInteractHandler gets one
 * from YamlHandler.readYaml() and reads the game world name and the netherite coordinates through
 * the getters. The object does no validation or computation, so values pass through exactly as
 * supplied.
 */
package me.garnonix;

public class values {
    /**
     * BlockInteractHandler turns gameWorld into a Bukkit World with Bukkit.getWorld, so the name
     * must match a loaded world.
     */
    private String gameWorld;
    private String spawnWorld;

    /**
     * Whole-block integers. When passed to new Location they widen to doubles, so 10, 64, -5
     * becomes 10.0, 64.0, -5.0.
     */
    private int queueLocX;
    private int queueLocY;
    private int queueLocZ;

    private int spawnLocX;
    private int spawnLocY;
    private int spawnLocZ;

    private int blueTeamSpawnX;
    private int blueTeamSpawnY;
    private int blueTeamSpawnZ;

    private int redTeamSpawnX;
    private int redTeamSpawnY;
    private int redTeamSpawnZ;

    /**
     * Read in onBlockPlace to build the point around which placing is refused.
     */
    private int blueNetheriteX;
    private int blueNetheriteY;
    private int blueNetheriteZ;

    private int redNetheriteX;
    private int redNetheriteY;
    private int redNetheriteZ;
    /**
     * Leaves every int at 0 and both names null until the setters run. Left unfilled, it would put
     * both netherite points at 0, 0, 0.
     */
    public values() {}
    /**
     * Names come first, then the triplets in field order. All 18 coordinates are ints, so swapped
     * arguments still compile and only show up as a wrong location.
     */
    public values(String gameWorld, String spawnWorld,
                  int queueLocX, int queueLocY, int queueLocZ,
                  int spawnLocX, int spawnLocY, int spawnLocZ,
                  int blueTeamSpawnX, int blueTeamSpawnY, int blueTeamSpawnZ,
                  int redTeamSpawnX, int redTeamSpawnY, int redTeamSpawnZ,
                  int blueNetheriteX, int blueNetheriteY, int blueNetheriteZ,
                  int redNetheriteX, int redNetheriteY, int redNetheriteZ) {
        this.gameWorld = gameWorld;
        this.spawnWorld = spawnWorld;
        this.queueLocX = queueLocX;
        this.queueLocY = queueLocY;
        this.queueLocZ = queueLocZ;
        this.spawnLocX = spawnLocX;
        this.spawnLocY = spawnLocY;
        this.spawnLocZ = spawnLocZ;
        this.blueTeamSpawnX = blueTeamSpawnX;
        this.blueTeamSpawnY = blueTeamSpawnY;
        this.blueTeamSpawnZ = blueTeamSpawnZ;
        this.redTeamSpawnX = redTeamSpawnX;
        this.redTeamSpawnY = redTeamSpawnY;
        this.redTeamSpawnZ = redTeamSpawnZ;
        this.blueNetheriteX = blueNetheriteX;
        this.blueNetheriteY = blueNetheriteY;
        this.blueNetheriteZ = blueNetheriteZ;
        this.redNetheriteX = redNetheriteX;
        this.redNetheriteY = redNetheriteY;
        this.redNetheriteZ = redNetheriteZ;
    }

    /**
     * Read once per BlockInteractHandler instance, so a later setGameWorld does not move an
     * existing handler to another world.
     */
    public String getGameWorld() {
        return gameWorld;
    }

    public String getSpawnWorld() {
        return spawnWorld;
    }

    public int getQueueLocX() {
        return queueLocX;
    }

    public int getQueueLocY() {
        return queueLocY;
    }

    public int getQueueLocZ() {
        return queueLocZ;
    }

    public int getSpawnLocX() {
        return spawnLocX;
    }

    public int getSpawnLocY() {
        return spawnLocY;
    }

    public int getSpawnLocZ() {
        return spawnLocZ;
    }

    public int getBlueTeamSpawnX() {
        return blueTeamSpawnX;
    }

    public int getBlueTeamSpawnY() {
        return blueTeamSpawnY;
    }

    public int getBlueTeamSpawnZ() {
        return blueTeamSpawnZ;
    }

    public int getRedTeamSpawnX() {
        return redTeamSpawnX;
    }

    public int getRedTeamSpawnY() {
        return redTeamSpawnY;
    }

    public int getRedTeamSpawnZ() {
        return redTeamSpawnZ;
    }

    /**
     * Read afresh on each placement, so setter changes to the shared object are seen by the next
     * placement.
     */
    public int getBlueNetheriteX() {
        return blueNetheriteX;
    }

    public int getBlueNetheriteY() {
        return blueNetheriteY;
    }

    public int getBlueNetheriteZ() {
        return blueNetheriteZ;
    }

    public int getRedNetheriteX() {
        return redNetheriteX;
    }

    public int getRedNetheriteY() {
        return redNetheriteY;
    }

    public int getRedNetheriteZ() {
        return redNetheriteZ;
    }

    /**
     * Setters store their argument with no range or null check. They are ordered by name, not by
     * the field order the getters and constructor use.
     */
    public void setBlueNetheriteX(int blueNetheriteX) {
        this.blueNetheriteX = blueNetheriteX;
    }

    public void setBlueNetheriteY(int blueNetheriteY) {
        this.blueNetheriteY = blueNetheriteY;
    }

    public void setBlueNetheriteZ(int blueNetheriteZ) {
        this.blueNetheriteZ = blueNetheriteZ;
    }

    public void setBlueTeamSpawnX(int blueTeamSpawnX) {
        this.blueTeamSpawnX = blueTeamSpawnX;
    }

    public void setBlueTeamSpawnY(int blueTeamSpawnY) {
        this.blueTeamSpawnY = blueTeamSpawnY;
    }

    public void setBlueTeamSpawnZ(int blueTeamSpawnZ) {
        this.blueTeamSpawnZ = blueTeamSpawnZ;
    }

    public void setGameWorld(String gameWorld) {
        this.gameWorld = gameWorld;
    }

    public void setQueueLocX(int queueLocX) {
        this.queueLocX = queueLocX;
    }

    public void setQueueLocY(int queueLocY) {
        this.queueLocY = queueLocY;
    }

    public void setQueueLocZ(int queueLocZ) {
        this.queueLocZ = queueLocZ;
    }

    public void setRedNetheriteX(int redNetheriteX) {
        this.redNetheriteX = redNetheriteX;
    }

    public void setRedNetheriteY(int redNetheriteY) {
        this.redNetheriteY = redNetheriteY;
    }

    public void setRedNetheriteZ(int redNetheriteZ) {
        this.redNetheriteZ = redNetheriteZ;
    }

    public void setRedTeamSpawnX(int redTeamSpawnX) {
        this.redTeamSpawnX = redTeamSpawnX;
    }

    public void setRedTeamSpawnY(int redTeamSpawnY) {
        this.redTeamSpawnY = redTeamSpawnY;
    }

    public void setRedTeamSpawnZ(int redTeamSpawnZ) {
        this.redTeamSpawnZ = redTeamSpawnZ;
    }

    public void setSpawnLocX(int spawnLocX) {
        this.spawnLocX = spawnLocX;
    }

    public void setSpawnLocY(int spawnLocY) {
        this.spawnLocY = spawnLocY;
    }

    public void setSpawnLocZ(int spawnLocZ) {
        this.spawnLocZ = spawnLocZ;
    }

    public void setSpawnWorld(String spawnWorld) {
        this.spawnWorld = spawnWorld;
    }
}
