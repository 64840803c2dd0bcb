/*
 * Loads CTFconfig.yml from the process's working directory and maps it onto a values object with
 * SnakeYAML.
 */
package me.garnonix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;

public class YamlHandler {
    public values readYaml(){

        InputStream inputStream = null;
        try {
            // A missing or unreadable file surfaces as an unchecked RuntimeException.
            inputStream = Files.newInputStream(new File("CTFconfig.yml").toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        LoaderOptions loaderOptions = new LoaderOptions();
        Yaml yaml = new Yaml(new Constructor(values.class, loaderOptions));
        return yaml.load(inputStream);

    }
}
